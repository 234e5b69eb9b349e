package rewarded;

// Stand-in for the ad network's reward of a rewarded ad: its type and amount.
public final class EarnedReward {
    public final String type;
    public final int amount;

    public EarnedReward(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
