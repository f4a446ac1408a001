// Stand-in for the boom menu library's built button: its image, its text C and its subtext M on
// its colour. f marks a highlighted button; this stand-in has no highlighted look, so A() and z()
// show the text as w() and v() do.
package c.d.a.c;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nightonke.boommenu.BoomButtons.BoomButton;

public class a_2 extends BoomButton {
    public String C;
    public String M;
    public boolean f;
    private final TextView text;
    private final TextView subtext;

    a_2(Context context, h_2.b_2 builder) {
        super(context);
        setBackgroundColor(context.getResources().getColor(builder.colour));
        ImageView image = new ImageView(context);
        image.setImageResource(builder.image);
        addView(image);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        text = new TextView(context);
        subtext = new TextView(context);
        text.setTextColor(Color.WHITE);
        subtext.setTextColor(Color.WHITE);
        texts.addView(text);
        texts.addView(subtext);
        addView(texts);
        C = builder.l;
        M = builder.v;
        w();
        v();
    }

    public void w() {
        text.setText(C);
    }

    public void A() {
        w();
    }

    public void v() {
        subtext.setText(M);
    }

    public void z() {
        v();
    }
}
