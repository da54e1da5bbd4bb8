// Stand-in for mpt SpannableTextView's Slice (obfuscated name b_2, as callers use it): one run of
// text with its colour, size (px) and style. p = setText; a_2 is its Builder (z = textColor,
// A = textSize, w = style, q = build).
package com.mpt.android.stv;

import android.graphics.Color;
import android.graphics.Typeface;

public class b_2 {
    String text;
    int textColor = Color.BLACK;
    int textSize;
    int style = Typeface.NORMAL;

    public void p(String text) {
        this.text = text;
    }

    public static class a_2 {
        private final b_2 slice = new b_2();

        public a_2(String text) {
            slice.text = text;
        }

        public a_2 z(int color) {
            slice.textColor = color;
            return this;
        }

        public a_2 A(int px) {
            slice.textSize = px;
            return this;
        }

        public a_2 w(int typefaceStyle) {
            slice.style = typefaceStyle;
            return this;
        }

        public b_2 q() {
            return slice;
        }
    }
}
