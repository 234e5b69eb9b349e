package app.rewarded;

import adloading.AdLoadCallback;

import android.app.Activity;
import android.content.Context;

import rewarded.RewardedAdService;
import rewarded.RewardedShowCallback;

// Stand-in for the ad network's rewarded ads. No ad fills: a load reports failure, so nothing is
// ever ready or shown and no reward is earned.
public final class RewardedAdServiceImpl implements RewardedAdService {
    public RewardedAdServiceImpl(Context context) {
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
    public void show(RewardedShowCallback callback) {
    }

    @Override
    public void show(Activity activity) {
    }
}
