/*
 * Draws a run of text as a tag: a rounded rectangle filled with a left-to-right two-color
 * gradient, with the text drawn on top. The chained setters configure the span before it is
 * attached. getSize and draw measure with the same optional text size, and draw restores the
 * shared Paint's size, color and shader when it finishes.
 */
package com.welmenex.androidapp.view.span;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GradientTagSpan extends ReplacementSpan {
    private final int[] gradientColors = new int[2];
    /**
     * These fixed stops put the first color at the left edge of the tag and the second color at
     * the right edge.
     */
    private final float[] gradientPositions = {0f, 1f};

    private int textColor;
    private int cornerRadius;
    private int paddingLeft;
    private int paddingRight;
    private int baselineOffset;
    private int height;
    private int paddingTop;
    private int paddingBottom;
    private int textSize;

    public GradientTagSpan setGradientColors(int startColor, int endColor) {
        gradientColors[0] = startColor;
        gradientColors[1] = endColor;
        return this;
    }

    public GradientTagSpan setCornerRadius(int mCornerRadius) {
        this.cornerRadius = mCornerRadius;
        return this;
    }

    public GradientTagSpan setHeight(int height) {
        this.height = height;
        return this;
    }

    public GradientTagSpan setVerticalPadding(int top, int bottom) {
        this.paddingTop = top;
        this.paddingBottom = bottom;
        return this;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        final float oldTextSize = paint.getTextSize();
        final int oldColor = paint.getColor();
        final Shader oldShader = paint.getShader();
        // The metrics are read before the text size changes, so the tag centers on the surrounding
        // line's text rather than on its own font.
        final Paint.FontMetricsInt fm = paint.getFontMetricsInt();

        if (textSize > 0) {
            paint.setTextSize(textSize);
        }
        final int textWidth = (int) paint.measureText(text, start, end);

        // Ascent is negative, so a baseline y=100 with ascent -30 and descent 8 gives centerY=89,
        // the middle of the glyphs.
        final float centerY = y + (fm.ascent + fm.descent) / 2F;
        // A height of zero or less fills the line box minus the vertical paddings; for example,
        // top=0, bottom=50 and paddings of 5 and 5 give 40.
        final float actualHeight = (height <= 0 ? (bottom - top - paddingTop - paddingBottom) : height);
        final float halfHeight = actualHeight / 2;
        final RectF rect = new RectF(x, centerY - halfHeight, x + paddingLeft + textWidth + paddingRight, centerY + halfHeight);

        // Opaque black keeps the gradient at full alpha, because the Paint's alpha scales the
        // shader's output.
        paint.setColor(Color.BLACK);
        paint.setShader(new LinearGradient(
                rect.left, 0, rect.right, 0,
                gradientColors, gradientPositions,
                Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        paint.setShader(null);

        paint.setColor(textColor);
        final Paint.FontMetricsInt textFm = paint.getFontMetricsInt();
        // This centers the glyphs in the rect using metrics for the tag's own text size; a
        // positive baselineOffset raises the text.
        final float textBaseline = rect.centerY() - (textFm.ascent + textFm.descent) / 2F - baselineOffset;
        canvas.drawText(text, start, end, x + paddingLeft, textBaseline, paint);

        paint.setTextSize(oldTextSize);
        paint.setColor(oldColor);
        paint.setShader(oldShader);
    }

    public GradientTagSpan setHorizontalPaddingAndBaseline(int paddingLeft, int paddingRight, int baselineOffset) {
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.baselineOffset = baselineOffset;
        return this;
    }

    public GradientTagSpan setTextColor(int mTextColor) {
        this.textColor = mTextColor;
        return this;
    }

    public GradientTagSpan setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        final float oldTextSize = paint.getTextSize();
        if (textSize > 0) {
            paint.setTextSize(textSize);
        }
        // The width matches the rect in draw. The fm argument is left unchanged, so the span does
        // not alter line height.
        final int width = (int) (paint.measureText(text, start, end) + paddingLeft + paddingRight);
        paint.setTextSize(oldTextSize);
        return width;
    }
}
