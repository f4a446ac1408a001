// Stand-in for the boom menu library's button builders: b_2 holds one button's text (l), subtext
// (v), colour and image, and b() is the button built from it, null until the menu builds it.
package c.d.a.c;

import android.content.Context;
import android.graphics.Rect;

public class h_2 {
    public static class b_2 {
        public String l;
        public String v;
        int colour;
        int image;
        private a_2 button;

        public a_2 b() {
            return button;
        }

        /** The image's place in the button; this stand-in lays the image out by itself. */
        public b_2 c(Rect imageRect) {
            return this;
        }

        public b_2 d(int colourRes) {
            colour = colourRes;
            return this;
        }

        public b_2 e(int imageRes) {
            image = imageRes;
            return this;
        }

        public a_2 build(Context context) {
            if (button == null) {
                button = new a_2(context, this);
            }
            return button;
        }
    }
}
