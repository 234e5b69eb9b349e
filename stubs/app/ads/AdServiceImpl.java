package app.ads;

import adloading.AdLoadCallback;

import android.app.Activity;
import android.content.Context;

import interstitial.InterstitialAdService;
import interstitial.InterstitialShowCallback;

// Stand-in for the ad network's interstitial ads. No ad fills: a load reports failure, so nothing
// is ever ready or shown.
public final class AdServiceImpl implements InterstitialAdService {
    public AdServiceImpl(Context context) {
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void load(AdLoadCallback callback) {
        callback.onLoadFailed(new IllegalStateException("No fill"));
    }

    @Override
    public void show(InterstitialShowCallback callback) {
    }

    @Override
    public void show(Activity activity) {
    }
}
