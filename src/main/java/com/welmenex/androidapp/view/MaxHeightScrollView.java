package com.welmenex.androidapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.welmenex.androidapp.utils.ScreenUtils;

public final class MaxHeightScrollView extends ScrollView {

    /**
     * Defaults to three quarters of the screen height, e.g. 1600px gives 1200px, read once when
     * the view is built.
     */
    private int maxHeight = (int)(ScreenUtils.getScreenHeight()* 0.75f);

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced when it allows more than maxHeight, so even an
        // EXACTLY height larger than maxHeight only bounds the view from above.
        if (maxHeight > 0 && (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                || MeasureSpec.getSize(heightMeasureSpec) > maxHeight)) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Negative values clamp to 0, which turns the cap off; relayout applies the change at once.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = Math.max(0, maxHeight);
        requestLayout();
    }

}
