/*
 * Makes every scroll a ViewPager starts use one fixed duration, 300 ms by default, by installing
 * itself into the pager through reflection on the private mScroller field. Both startScroll
 * overloads pass the duration field, so any duration supplied by the caller is ignored.
 * setDuration changes the value for later scrolls only. If the reflection fails, the stack trace
 * is printed and the pager keeps its own scroller.
 */
package com.welmenex.androidapp.module.mine;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class ViewPagerScroller extends Scroller {
    private int duration = 300;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public ViewPagerScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    public int getScrollDuration() {
        return duration;
    }


    // 通过反射替换 ViewPager 内部的 mScroller
    public void injectIntoPager(ViewPager viewPager) {
        try {
            // Looks the field up on ViewPager itself, so the pager passed in gets this scroller
            // for the page changes that follow.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(viewPager, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is replaced by the field value, so calls that pass their own
        // duration still run for the configured time.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

}
