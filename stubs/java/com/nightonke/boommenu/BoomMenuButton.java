// Stand-in for the boom menu library's menu button (the library is not served here): a tap shows
// the buttons built from the added builders above it; a tap on button i hides them and calls
// onClicked(i, button); a tap on the menu while they show hides them as a background click.
package com.nightonke.boommenu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.BoomButtons.HamButton;

import java.util.ArrayList;
import java.util.List;

public class BoomMenuButton extends LinearLayout implements View.OnClickListener {
    private final List<HamButton.Builder> builders = new ArrayList<>();
    private OnBoomListener listener;
    private boolean shown;

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TextView label = new TextView(context);
        label.setText("Menu");
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(Color.DKGRAY);
        label.setPadding(24, 24, 24, 24);
        addView(label);
        setOnClickListener(this);
    }

    public void addBuilder(HamButton.Builder builder) {
        builders.add(builder);
    }

    public void setOnBoomListener(OnBoomListener listener) {
        this.listener = listener;
    }

    /** The button at index, once the menu has been shown. */
    public BoomButton h(int index) {
        return builders.get(index).button();
    }

    @Override
    public void onClick(View view) {
        if (!shown) {
            show();
        } else {
            listener.onBackgroundClick();
            hide();
        }
    }

    private void show() {
        listener.onBoomWillShow();
        for (int i = 0; i < builders.size(); i++) {
            final int index = i;
            final View button = builders.get(i).build(getContext());
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    hide();
                    listener.onClicked(index, h(index));
                }
            });
            // Buttons appear at once above the label, with none of the library's animation.
            addView(button, i);
        }
        shown = true;
        listener.onBoomDidShow();
    }

    private void hide() {
        listener.onBoomWillHide();
        removeViews(0, builders.size());
        shown = false;
        listener.onBoomDidHide();
    }
}
