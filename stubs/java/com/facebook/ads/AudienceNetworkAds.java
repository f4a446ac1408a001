// Stand-in for the ad network's SDK entry point (an ad service, not rebuilt): nothing to start.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Empty here; the SDK starts its services on this call.
     */
    public static void initialize(Context context) {
    }
}
