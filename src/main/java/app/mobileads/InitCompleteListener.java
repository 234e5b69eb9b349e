package app.mobileads;

/**
 * Told once the mobile ads initialization has completed.
 */
public interface InitCompleteListener {
    void onComplete(InitStatus status);
}
