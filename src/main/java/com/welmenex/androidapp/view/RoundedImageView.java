/*
 * Clips an image to a rectangle whose four corners each have their own radius, read from
 * attributes or set by setRadius. onLayout caches the size. onDraw rebuilds one reusable path from
 * it on each draw and clips the canvas before the image paints.
 */
package com.welmenex.androidapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.welmenex.androidapp.R;

public final class RoundedImageView extends AppCompatImageView {
    private final Path clipPath = new Path();
    private float viewWidth;
    private float viewHeight;
    private int topLeftRadius;
    private int topRightRadius;
    private int bottomRightRadius;
    private int bottomLeftRadius;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context ctx, AttributeSet attrs) {
        TypedArray ta = ctx.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        // Styleable index 1 is top-left, 3 is top-right, 2 is bottom-right and 0 is bottom-left;
        // any unset corner stays square at 0.
        topLeftRadius = ta.getDimensionPixelSize(1, 0);
        topRightRadius = ta.getDimensionPixelSize(3, 0);
        bottomRightRadius = ta.getDimensionPixelSize(2, 0);
        bottomLeftRadius = ta.getDimensionPixelSize(0, 0);
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clipping only happens when the corners fit: the width must hold the larger left radius
        // plus the larger right one, and the height likewise. For example, radii TL 20, TR 30, BR
        // 5 and BL 10 need at least 50 wide and 40 tall; a smaller view draws unclipped.
        int w = Math.max(topLeftRadius, bottomLeftRadius) + Math.max(topRightRadius, bottomRightRadius);
        int h = Math.max(topLeftRadius, topRightRadius) + Math.max(bottomLeftRadius, bottomRightRadius);
        // Before the first layout both sizes are 0, so with nonzero radii no clip is applied and
        // the image draws square.
        if (viewWidth >= w && viewHeight >= h) {
            clipPath.reset();
            // The path runs clockwise from the end of the top-left corner. Each quadTo uses the
            // true corner as its control point, giving a quadratic curve rather than an exact
            // circular arc.
            clipPath.moveTo(topLeftRadius, 0);
            clipPath.lineTo(viewWidth - topRightRadius, 0);
            clipPath.quadTo(viewWidth, 0, viewWidth, topRightRadius);
            clipPath.lineTo(viewWidth, viewHeight - bottomRightRadius);
            clipPath.quadTo(viewWidth, viewHeight, viewWidth - bottomRightRadius, viewHeight);
            clipPath.lineTo(bottomLeftRadius, viewHeight);
            clipPath.quadTo(0, viewHeight, 0, viewHeight - bottomLeftRadius);
            clipPath.lineTo(0, topLeftRadius);
            clipPath.quadTo(0, 0, topLeftRadius, 0);
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    public void setRadius(int topLeftRadius, int topRightRadius, int bottomRightRadius, int bottomLeftRadius) {
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
        invalidate();
    }
}
