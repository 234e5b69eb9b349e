package rewarded;

// Stand-in for the ad network's reward of a rewarded ad (no ad fills, so none is ever made).
public final class EarnedReward {
}
