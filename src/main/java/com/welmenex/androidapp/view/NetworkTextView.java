/*
 * A text view without extra font padding that forwards attach and detach to each SpanFactory span
 * in its text. While such spans are present, it redraws itself whenever a drawable invalidates.
 * setText records those spans and the flag that invalidateDrawable reads.
 */
package com.welmenex.androidapp.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 支持播放动效，增加粗体
 */
public class NetworkTextView extends AppCompatTextView {

    private SpanFactory[] spans;

    private boolean hasAnimatedSpans;

    public NetworkTextView(Context context) {
        this(context, null);
    }

    public NetworkTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetworkTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs,defStyle);
        setIncludeFontPadding(false);
    }

    /**
     * 判断是否是动画类型的drawable,执行invalidate
     */
    @Override
    public void invalidateDrawable(@NonNull Drawable drawable) {
        // With such spans present, each drawable invalidation redraws the whole view.
        if (hasAnimatedSpans) invalidate();
        else super.invalidateDrawable(drawable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Before any Spannable text is set, the array is null, so there is nothing to notify.
        if (spans == null) return;

        for (SpanFactory ls : spans) {
            ls.onAttach();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (spans == null) return;

        for (SpanFactory ls : spans) {
            ls.onDetach();
        }
    }

    /**
     * 开启字体的中加粗
     */
    public void setMediaBold() {
        final TextPaint textPaint = getPaint();
        // Strokes the glyph outlines with a 1.2 px width over the fill to thicken the text;
        // nothing in this class turns it off again.
        if (textPaint != null) {
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            textPaint.setStrokeWidth(1.2f);
        }
    }

    /**
     * 判断span中是否有动画
     */
    @Override
    public void setText(final CharSequence text, final BufferType type) {
        // Cleared first, so text without spans turns whole-view redraws off.
        hasAnimatedSpans = false;

        if (text instanceof Spannable) {
            final Spanned spanned = (Spanned) text;
            // Spans are collected over the whole text length, and any match counts as animated.
            final SpanFactory[] spans = spanned.getSpans(0, text.length(),
                    SpanFactory.class);
            this.spans = spans;
            hasAnimatedSpans = spans.length > 0;
        }

        super.setText(text, type);
    }


}
