package c.c.a.d.d.q;

import app.data.AdDismissListener;

/**
 * Holds the listener that the next interstitial dismissal notifies.
 */
public class h_2 {
    public static AdDismissListener a;
}
