/*
 * Callback with two events: the rewarded display closing, and a reward being earned.
 */
package rewarded;

public interface RewardedShowCallback {
    void onClosed();

    void onRewardEarned(EarnedReward reward);
}
