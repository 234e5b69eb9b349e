package app.rewarded;

import adloading.AdLoadCallback;

import android.app.Activity;
import android.content.Context;

import rewarded.EarnedReward;
import rewarded.RewardedAdService;
import rewarded.RewardedShowCallback;

// Stand-in for the ad network's rewarded ads. No ad fills: a load reports failure, unless the next
// load was made to fill with a reward by fill(). A loaded ad, once shown, is watched to its end at
// once (there is nothing to show): it earns its reward, is closed and is used up.
public final class RewardedAdServiceImpl implements RewardedAdService {
    public final Context context;
    private EarnedReward nextReward;
    private EarnedReward loadedReward;
    private RewardedShowCallback showCallback;

    public RewardedAdServiceImpl(Context context) {
        this.context = context;
    }

    /** Makes the next load fill with an ad that earns this reward. */
    public void fill(EarnedReward reward) {
        nextReward = reward;
    }

    @Override
    public boolean isReady() {
        return loadedReward != null;
    }

    @Override
    public void load(AdLoadCallback callback) {
        if (nextReward == null) {
            callback.onLoadFailed(new IllegalStateException("No fill"));
            return;
        }
        loadedReward = nextReward;
        nextReward = null;
        callback.onLoaded();
    }

    @Override
    public void show(RewardedShowCallback callback) {
        this.showCallback = callback;
    }

    @Override
    public void show(Activity activity) {
        EarnedReward reward = loadedReward;
        if (reward == null) {
            return;
        }
        loadedReward = null;
        if (showCallback != null) {
            showCallback.onRewardEarned(reward);
            showCallback.onClosed();
        }
    }
}
