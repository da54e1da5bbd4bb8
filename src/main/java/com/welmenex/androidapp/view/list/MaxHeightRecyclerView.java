/*
 * A RecyclerView whose height is capped by rewriting the height spec before the normal measure.
 * setMaxHeight requests a layout, so a new cap takes effect at once.
 */
package com.welmenex.androidapp.view.list;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 高度不超过 maxHeight 像素的 RecyclerView；maxHeight 小于等于 0 时不限制
 */
public class MaxHeightRecyclerView extends RecyclerView {
    private int maxHeight = 0;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            int size = MeasureSpec.getSize(heightSpec);
            int mode = MeasureSpec.getMode(heightSpec);
            // With a 400 px cap, EXACTLY 600 becomes EXACTLY 400 and AT_MOST 250 stays AT_MOST
            // 250. UNSPECIFIED, as in a scrolling parent, becomes AT_MOST 400, so the list stops
            // growing at the cap and scrolls its items instead.
            heightSpec = mode == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
                    : MeasureSpec.makeMeasureSpec(Math.min(size, maxHeight), mode);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
