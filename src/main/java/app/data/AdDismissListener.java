/*
 * Callback that InterstitialAdManager invokes when a shown interstitial is closed.
 */
package app.data;

public interface AdDismissListener {
    public void onDismissed();
}
