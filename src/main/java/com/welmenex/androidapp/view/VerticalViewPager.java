/*
 * A ViewPager driven by vertical swipes: touch coordinates are swapped and scaled between the axes
 * before the horizontal paging logic sees them, and DefaultTransformer places the pages. Swiping
 * is off until setEnable(true); while off, the pager neither intercepts nor consumes touches.
 */
package com.welmenex.androidapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AccelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import com.welmenex.androidapp.module.mine.ViewPagerScroller;
import com.welmenex.androidapp.view.xdRecyclerview.DefaultTransformer;

import java.lang.reflect.Field;

public class VerticalViewPager extends ViewPager {
    private boolean swipeEnabled = false;

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, new DefaultTransformer());

        Field mScroller;
        try {
            // Reflection swaps ViewPager's private scroller for a ViewPagerScroller with an
            // accelerating interpolator; if the field can't be set, the exception is dropped and
            // the default scroller stays.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(context, new AccelerateInterpolator());
            mScroller.set(this, scroller);
        } catch (Exception e) {
        }
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();

        // Each axis is mapped proportionally onto the other: on a 1080x1920 view, a touch at (270,
        // 1440) becomes (810, 480). Applying the swap twice restores the original point.
        float swappedX = (ev.getY() / height) * width;
        float swappedY = (ev.getX() / width) * height;

        ev.setLocation(swappedX, swappedY);

        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (swipeEnabled) {
            boolean intercept = super.onInterceptTouchEvent(swapXY(event));
            // The event is changed in place, so it is swapped back before it is passed on to
            // children.
            swapXY(event);
            return intercept;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (swipeEnabled) {
            return super.onTouchEvent(swapXY(event));
        }
        return false;
    }

    public void setEnable(boolean enable) {
        this.swipeEnabled = enable;
    }
}
