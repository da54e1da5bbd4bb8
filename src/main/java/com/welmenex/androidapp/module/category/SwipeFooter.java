/*
 * Acts as the footer and indicator for the swipe-to-load layout, but none of its callbacks do
 * anything: preparation, loading, pull progress, release, reset and completion all leave the view
 * as it is. Its only state is footerHeight, read from the footer_height dimension.
 */
package com.welmenex.androidapp.module.category;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.recyclerview.swipetoloadlayout.FooterView;
import com.welmenex.androidapp.recyclerview.swipetoloadlayout.IndicatorView;

public class SwipeFooter extends RelativeLayout implements FooterView, IndicatorView {
    /**
     * Pixel offset of footer_height. It is set here and again in the three-argument constructor,
     * which the other two constructors call.
     */
    int footerHeight = getResources().getDimensionPixelOffset(R.dimen.footer_height);

    public SwipeFooter(Context context) {
        this(context, null);
    }

    public SwipeFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        footerHeight = getResources().getDimensionPixelOffset(R.dimen.footer_height);
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onPullProgress(int y, boolean isComplete, boolean automatic) {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onLoadComplete() {
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }
}
