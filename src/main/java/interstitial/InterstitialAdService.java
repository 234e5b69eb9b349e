package interstitial;

import android.app.Activity;

import adloading.AdLoadCallback;

/**
 * Loads and shows interstitial ads.
 */
public interface InterstitialAdService {
    boolean isReady();

    void show(Activity activity);

    void load(AdLoadCallback callback);

    /** Sets the callback told when the shown ad is dismissed. */
    void show(InterstitialShowCallback callback);
}
