package rewarded;

import android.app.Activity;

import adloading.AdLoadCallback;

/**
 * Loads and shows rewarded ads.
 */
public interface RewardedAdService {
    boolean isReady();

    void show(Activity activity);

    void load(AdLoadCallback callback);

    /** Sets the callback told when the shown ad earns its reward and when it is closed. */
    void show(RewardedShowCallback callback);
}
