// Stand-in for the boom menu library's button base class: a row that the menu shows, with its text
// and subtext. lastStateIsNormal is false while the button is highlighted; this stand-in has no
// highlighted look, so the highlighted text and subtext show as the normal ones.
package com.nightonke.boommenu.BoomButtons;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BoomButton extends LinearLayout {
    public String normalText;
    public String subNormalText;
    public boolean lastStateIsNormal = true;
    TextView text;
    TextView subText;

    public BoomButton(Context context) {
        super(context);
    }

    public void toNormalText() {
        text.setText(normalText);
    }

    public void toHighlightedText() {
        toNormalText();
    }

    public void toNormalSubText() {
        subText.setText(subNormalText);
    }

    public void toHighlightedSubText() {
        toNormalSubText();
    }
}
