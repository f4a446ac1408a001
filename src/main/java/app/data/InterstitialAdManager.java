/*
 * Holds one process-wide Facebook interstitial in static fields and reloads it after each
 * dismissal. create builds the ad and a listener that logs events and, on dismissal, notifies
 * dismissListener and then calls load. load requests an ad, and falls back to create while either
 * field is still null. showIfLoaded stores the caller's listener and shows the ad only when one is
 * ready, reporting whether it did.
 */
package app.data;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.torvelor.motivationalquotes.R;

public class InterstitialAdManager extends BaseAdManager {
    public static InterstitialAd interstitialAd = null;
    public static InterstitialAdListener listener = null;
    /** The listener that the next dismissal notifies. */
    public static AdDismissListener dismissListener = null;

    /**
     * Each call replaces both static fields, so the previous ad object is no longer referenced
     * from here.
     */
    public static void create(final Context context) {
        interstitialAd = new InterstitialAd(context, context.getResources().getString(R.string.fb_interstitial));

        listener = new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e("FanUtils", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e("FanUtils", "Interstitial ad dismissed.");

                // notify the waiting listener, then load the next ad
                AdDismissListener dismissInterface = dismissListener;
                // dismissListener may be null. Then the dismissal only triggers the reload.
                if (dismissInterface != null)
                    dismissInterface.onDismissed();

                load(context);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A load error is only logged; nothing here retries, so the next request comes
                // from a later dismissal or an explicit load call.
                Log.e("FanUtils", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("FanUtils", "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("FanUtils", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("FanUtils", "Interstitial ad impression logged!");
            }
        };

        load(context);
    }

    /**
     * create and load call each other only in the null case, and create sets both fields before
     * calling load, so the recursion ends after one round.
     */
    public static void load(Context context) {
        if (interstitialAd != null && listener != null)
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
        else
            create(context);
    }

    public static boolean showIfLoaded(final AdDismissListener dismissInterface) {
        // dismissListener is replaced on every call, so the next dismissal notifies this call's
        // listener.
        dismissListener = dismissInterface;

        // When nothing is loaded this returns false, but the listener stays stored, so it is
        // notified by whichever later show is dismissed.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            return true;
        }
        return false;
    }
}
