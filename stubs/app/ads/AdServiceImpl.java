package app.ads;

import adloading.AdLoadCallback;

import android.app.Activity;
import android.content.Context;

import interstitial.InterstitialAdService;
import interstitial.InterstitialShowCallback;

// Stand-in for the ad network's interstitial ads. No ad fills: a load reports failure, unless the
// next load was made to fill by fill(). A loaded ad, once shown, is dismissed at once (there is
// nothing to show) and is used up.
public final class AdServiceImpl implements InterstitialAdService {
    public final Context context;
    private boolean fillNext;
    private boolean ready;
    private InterstitialShowCallback showCallback;

    public AdServiceImpl(Context context) {
        this.context = context;
    }

    /** Makes the next load fill. */
    public void fill() {
        fillNext = true;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void load(AdLoadCallback callback) {
        if (!fillNext) {
            callback.onLoadFailed(new IllegalStateException("No fill"));
            return;
        }
        fillNext = false;
        ready = true;
        callback.onLoaded();
    }

    @Override
    public void show(InterstitialShowCallback callback) {
        this.showCallback = callback;
    }

    @Override
    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        if (showCallback != null) {
            showCallback.onDismissed();
        }
    }
}
