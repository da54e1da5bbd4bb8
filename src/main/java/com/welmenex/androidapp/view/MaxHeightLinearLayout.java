/*
 * A LinearLayout whose height is capped by rewriting the height spec before the normal measure.
 * setMaxHeight requests a layout, so a new cap applies at once.
 */
package com.welmenex.androidapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 高度不超过 maxHeight 像素的 LinearLayout；maxHeight 小于等于 0 时不限制
 */
public class MaxHeightLinearLayout extends LinearLayout {
    private int maxHeight = 0;

    public MaxHeightLinearLayout(Context context) {
        super(context);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            // With a 500 px cap, AT_MOST 800 becomes AT_MOST 500 and EXACTLY 300 stays EXACTLY
            // 300. An UNSPECIFIED spec, as inside a scroll view, becomes AT_MOST 500, so shorter
            // content keeps its own height.
            heightMeasureSpec = mode == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
                    : MeasureSpec.makeMeasureSpec(Math.min(size, maxHeight), mode);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
