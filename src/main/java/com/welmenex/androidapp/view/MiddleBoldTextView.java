/*
 * Draws text a little heavier by stroking the glyph outlines as well as filling them, set in the
 * constructor that the others chain to.
 */
package com.welmenex.androidapp.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 中粗字体
 */

public final class MiddleBoldTextView extends AppCompatTextView{
    public MiddleBoldTextView(@NonNull Context context) {
        this(context, null);
    }

    public MiddleBoldTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiddleBoldTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TextPaint textPaint = getPaint();
        if (textPaint != null){
            // The stroke sits centred on each outline, so a 1.2 px width widens glyphs by 0.6 px
            // per side. Being in pixels, it does not scale with density.
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            textPaint.setStrokeWidth(1.2f);
        }
    }
}
