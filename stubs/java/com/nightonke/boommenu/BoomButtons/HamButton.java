// Stand-in for the boom menu library's ham button: its image, its text and its subtext on its
// colour. Builder holds one button's text, subtext, colour and image, and button() is the button
// built from it, null until the menu builds it.
package com.nightonke.boommenu.BoomButtons;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HamButton extends BoomButton {
    private HamButton(Context context, Builder builder) {
        super(context);
        setBackgroundColor(context.getResources().getColor(builder.normalColorRes));
        ImageView image = new ImageView(context);
        image.setImageResource(builder.normalImageRes);
        addView(image);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        text = new TextView(context);
        subText = new TextView(context);
        text.setTextColor(Color.WHITE);
        subText.setTextColor(Color.WHITE);
        texts.addView(text);
        texts.addView(subText);
        addView(texts);
        normalText = builder.normalText;
        subNormalText = builder.subNormalText;
        toNormalText();
        toNormalSubText();
    }

    public static class Builder {
        public String normalText;
        public String subNormalText;
        int normalColorRes;
        int normalImageRes;
        private HamButton button;

        public BoomButton button() {
            return button;
        }

        /** The image's place in the button; this stand-in lays the image out by itself. */
        public Builder imageRect(Rect imageRect) {
            return this;
        }

        public Builder normalColorRes(int normalColorRes) {
            this.normalColorRes = normalColorRes;
            return this;
        }

        public Builder normalImageRes(int normalImageRes) {
            this.normalImageRes = normalImageRes;
            return this;
        }

        public HamButton build(Context context) {
            if (button == null) {
                button = new HamButton(context, this);
            }
            return button;
        }
    }
}
