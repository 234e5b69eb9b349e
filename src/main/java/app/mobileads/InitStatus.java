package app.mobileads;

/**
 * The outcome of the mobile ads initialization; its string form describes it.
 */
public interface InitStatus {
}
