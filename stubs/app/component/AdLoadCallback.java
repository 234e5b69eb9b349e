package app.component;

// Stand-in for the ads SDK's ad load callback.
public interface AdLoadCallback {
    void onAdLoaded(LoadedAd ad);

    void onLoadFailed(Exception error);
}
