/*
 * A pager whose swiping can be switched off, and it starts off. While off it neither intercepts
 * nor consumes touches, so they go to its children or pass back up to its parents.
 */
package com.welmenex.androidapp.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.welmenex.androidapp.module.product.view.SafeViewPager;

public final class ScrollableViewPager extends SafeViewPager {
    private boolean horizontalScrollable = false;

    public ScrollableViewPager(Context context) {
        super(context);
    }

    public ScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (horizontalScrollable) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent ev) {
        if (horizontalScrollable) {
            return super.onTouchEvent(ev);
        }
        return false;
    }


    /**
     * Takes effect from the next touch event; calling it does not change the current page.
     */
    public void setHorizontalScrollable(boolean scroll) {
        horizontalScrollable = scroll;
    }
}
