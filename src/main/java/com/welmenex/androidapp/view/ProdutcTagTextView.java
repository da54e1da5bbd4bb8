/*
 * A TextView drawn over a filled rounded rectangle in a tag color. Stroke width, color and corner
 * radius come from the MyCornerTextView attributes in the constructor, and onDraw paints the shape
 * before the text so the text sits on top.
 */
package com.welmenex.androidapp.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import com.welmenex.androidapp.R;

@SuppressLint("AppCompatCustomView")
public class ProdutcTagTextView extends TextView {

    private Paint strokePaint;
    private int strokeWidth = 1;
    private int tagColor = Color.YELLOW;
    private int cornerSize = 8;

    public ProdutcTagTextView(Context context) {
        this(context, null);
    }

    public ProdutcTagTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProdutcTagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MyCornerTextView);
        // Indices 0, 1 and 2 are read as stroke width, color and corner size. Dimensions arrive in
        // pixels and are truncated to int, and the defaults 1, yellow and 8 are used as pixels.
        strokeWidth = (int) attributes.getDimension(0, strokeWidth);
        tagColor = attributes.getColor(1, tagColor);
        cornerSize = (int) attributes.getDimension(2, cornerSize);
        attributes.recycle();

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        strokePaint.setColor(tagColor);

    }

    /**
     * Returns this so calls can chain; the new color shows the next time the view draws.
     */
    public ProdutcTagTextView setTagColor(int color) {
        tagColor = color;
        strokePaint.setColor(color);
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Left and top are inset by half the stroke using integer division, so a width of 1 gives
        // 0; right and bottom are inset by the full stroke. For example, stroke 3 on a 100x40 view
        // gives (1,1,97,37).
        RectF rectF = new RectF(
                strokeWidth / 2,
                strokeWidth / 2,
                getMeasuredWidth() - strokeWidth,
                getMeasuredHeight() - strokeWidth
        );
        canvas.drawRoundRect(rectF, cornerSize, cornerSize, strokePaint);
        super.onDraw(canvas);
    }


    @Override
    public boolean removeCallbacks(Runnable action) {
        return super.removeCallbacks(action);
    }

    public void setCornerSize(int cornerSize) {
        this.cornerSize = cornerSize;
    }
}
