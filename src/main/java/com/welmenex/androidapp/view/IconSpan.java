/*
 * Replaces the spanned characters with a drawable: getSize reserves the margin plus the icon's
 * intrinsic width, and draw paints the icon vertically centred in the line, shifted by the offset.
 */
package com.welmenex.androidapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * Draws a drawable resource in place of the spanned text, after a left margin, centred on the text
 * line and moved down by the vertical offset (px).
 */
public class IconSpan extends ReplacementSpan {
    private final Drawable icon;
    private int iconMargin;
    private int verticalOffset;

    public IconSpan(@NonNull Context context, @DrawableRes int iconRes) {
        icon = ContextCompat.getDrawable(context, iconRes);
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
    }

    /**
     * The setters return this for chaining. A margin changed after layout only takes effect when
     * the text is measured again.
     */
    public IconSpan setIconMargin(int iconMargin) {
        this.iconMargin = iconMargin;
        return this;
    }

    public IconSpan setVerticalOffset(int verticalOffset) {
        this.verticalOffset = verticalOffset;
        return this;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // fm is left untouched, so the line height still comes from the text, not from the icon.
        return iconMargin + icon.getBounds().width();
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        canvas.save();
        // Centring example: top 0, bottom 40 and a 24 px icon give (40 - 24) / 2 = 8, and an
        // offset of 2 makes 10. save and restore keep the translation off the rest of the line.
        int transY = top + (bottom - top - icon.getBounds().height()) / 2 + verticalOffset;
        canvas.translate(x + iconMargin, transY);
        icon.draw(canvas);
        canvas.restore();
    }
}
