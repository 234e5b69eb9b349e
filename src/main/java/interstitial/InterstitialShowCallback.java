/*
 * Passed to InterstitialAdService.show; onDismissed runs when the shown ad is dismissed.
 */
package interstitial;

public interface InterstitialShowCallback {
    void onDismissed();
}
