// Stand-in for the ad network's banner: a plain bar of the banner's height that shows it is an ad
// once loaded.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (size.heightDp * context.getResources().getDisplayMetrics().density)));
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    public void loadAd() {
        // Shows placeholder text at once; the SDK fetches a banner over the network.
        setText("Ad: " + placementId);
    }

    public void destroy() {
        setText("");
    }
}
