/*
 * Reports each page selection of one ViewPager to subclasses with the old and new positions and
 * whether a user drag caused it. Scroll-state callbacks note the pager's item when a drag starts
 * and set a pending flag if settling begins on a different item. onPageSelected passes that flag
 * to onPageChanged and then clears it. The current item is read from the pager given to the
 * constructor, so this listener belongs on that same pager.
 */
package com.welmenex.androidapp.module.product.infopic;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import java.util.Objects;

/**
 * 监听ViewPager页面切换的监听器
 */
public abstract class OnSlidePageChangedListener extends ViewPager.SimpleOnPageChangeListener {
    // 页面切换监听目标
    private final ViewPager viewPager;
    // 当前页的位置
    private int currentPosition = 0;
    // 是否在拖动页面
    private boolean isDragging = false;
    // 拖动开始时的页位置
    private int dragStartPosition = -1;
    // 待提交的页面切换
    private boolean hasPendingChange = false;

    protected OnSlidePageChangedListener(@NonNull ViewPager vp) {
        viewPager = Objects.requireNonNull(vp);
    }

    /**
     * Overrides must call super, or the pending flag is never set and every change is reported as
     * not caused by a drag.
     */
    @CallSuper
    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        switch (state) {
            case ViewPager.SCROLL_STATE_DRAGGING:
                // Repeated DRAGGING callbacks within one gesture keep the position recorded at the
                // first one.
                if (!isDragging) {
                    isDragging = true;
                    dragStartPosition = viewPager.getCurrentItem();
                }
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                if (isDragging) {
                    isDragging = false;
                    // Example: a drag starts on item 2 and settling begins on item 3, so the flag
                    // is set; a drag that settles back on item 2 sets nothing.
                    if (viewPager.getCurrentItem() != dragStartPosition) {
                        hasPendingChange = true;
                    }
                }
                break;
            // IDLE or any other state ends the drag without setting the flag.
            default:
                isDragging = false;
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    /**
     * Final so this bookkeeping always runs. fromPosition is 0 before the first selection, and
     * clearing the flag keeps a later non-drag selection from being reported as a slide.
     */
    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        onPageChanged(hasPendingChange, currentPosition, position);
        currentPosition = position;
        hasPendingChange = false;
    }

    /**
     * 监听页面位置变化，无论是否由拖动切换都会触发
     *
     * @param hasSlidePageChange 位置变动是否由用户滑动操作造成
     * @param fromPosition       起始的页位置
     * @param toPosition         目标的页位置
     */
    public abstract void onPageChanged(final boolean hasSlidePageChange, final int fromPosition, final int toPosition);
}
