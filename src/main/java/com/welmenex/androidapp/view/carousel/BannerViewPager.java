/*
 * A ViewPager for banners that absorbs exceptions thrown by the base touch handling and logs each
 * one at most once per product ID. It can also stop leftward drags on the second-to-last child
 * beyond a set overshoot. Its setCurrentItem overloads raise settingItem while the base call runs,
 * so code called from inside that call can tell a programmatic change from a swipe.
 */
package com.welmenex.androidapp.view.carousel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.ralsavex.welmenex.module.logger.AppLogger;

import java.util.HashSet;
import java.util.Set;

public final class BannerViewPager extends ViewPager {

    /**
     * Product IDs already reported. An ID is logged at most once for the life of this view, and
     * nothing is logged while productId is empty.
     */
    private final Set<String> reportedProductIds = new HashSet<>();

    private int maxScrollX = 0;
    private int maxOverDragOffset = -1;
    private boolean limitMaxOverScroll = false;
    private float lastX;
    private boolean settingItem = false;
    private String productId;

    private void logError(Throwable t) {
        if(!TextUtils.isEmpty(productId) && !reportedProductIds.contains(productId)){
            reportedProductIds.add(productId);
            AppLogger.error("轮播适配器异常, 商品ID: {0}, 异常: {1}", productId,t);
        }
    }

    public boolean isSettingItem() {
        return settingItem;
    }

    public BannerViewPager(@NonNull Context context) {
        super(context);
    }

    public BannerViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(!isEnabled() || (getCurrentItem() == 0 && getChildCount() == 0))
            return false;
        if ((ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            // Recomputed at each new gesture from the current width and attached child count;
            // width 1000 with 4 children gives 3000.
            maxScrollX = getWidth() * (getChildCount() - 1);
        }
        try {
            return super.onInterceptTouchEvent(ev);
        }catch (Exception t){
            logError(t);
            return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(!isEnabled() || (getCurrentItem() == 0 && getChildCount() == 0))
            return false;
        // Applies only when the limit is on and the offset is positive. Example: width 1000,
        // maxScrollX 3000 and offset 200 mean a leftward move is consumed once scrollX reaches
        // 2200. lastX is updated only on moves that are let through.
        if (limitMaxOverScroll && maxOverDragOffset > 0) {
            if (getCurrentItem() == getChildCount() - 2) {
                if ((ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_MOVE) {
                    float x = ev.getRawX();
                    if (x < lastX//手指向左滑动
                            && getScrollX() + getWidth() >= maxScrollX + maxOverDragOffset) {
                        return true;
                    }
                    lastX = x;
                }
            }
        }
        try {
            return super.onTouchEvent(ev);
        }catch (Exception t){
            logError(t);
            return false;
        }
    }

    @Override
    public void setCurrentItem(int item) {
        // settingItem is true only while the base call runs, so isSettingItem reads true inside
        // listener calls made synchronously from it.
        settingItem = true;
        super.setCurrentItem(item);
        settingItem = false;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        settingItem = true;
        super.setCurrentItem(item, smoothScroll);
        settingItem = false;
    }

    public void setLimitMaxOverScroll(boolean limitMaxOverScroll) {
        this.limitMaxOverScroll = limitMaxOverScroll;
    }

    public void setMaxOverDragOffset(int maxOverDragOffset) {
        this.maxOverDragOffset = maxOverDragOffset;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
