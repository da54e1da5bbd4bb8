/*
 * Acts as a pager whose swipe paging stays off until setCanScroll(true). While canScroll is false,
 * both touch hooks return false, so the pager neither takes touches from its children nor handles
 * drags. Pages then change only through setCurrentItem. The other overrides pass straight to the
 * parent.
 */
package com.welmenex.androidapp.view.linktab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.welmenex.androidapp.module.product.view.SafeViewPager;

/**
 * 首页ViewPager
 */
public class IndexViewPager extends SafeViewPager {
    /**
     * Starts false, so a newly created pager ignores swipes.
     */
    private boolean canScroll = false;

    public IndexViewPager(Context context) {
        super(context);
    }

    public IndexViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (canScroll) {
            return super.onInterceptTouchEvent(ev);
        }
        // Returning false leaves the gesture with the child views instead of letting the pager
        // intercept it.
        return false;

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (canScroll) {
            return super.onTouchEvent(ev);
        }
        // Reporting the event as unhandled keeps the pager from scrolling on drags that reach it
        // directly.
        return false;
    }


    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);

    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);

    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);

    }

}
