/*
 * Turns ViewPager callbacks into a single page-change callback that says whether the user caused
 * the change. onPageScrollStateChanged records the current item when a drag starts. When the pager
 * starts settling, it flags a user change if the current item differs from where the drag started.
 * onPageSelected, which is final, passes that flag, the previously selected page and the new page
 * to onFlawPageChanged, then stores the new page and clears the flag.
 */
package com.welmenex.androidapp.module.product.infopic;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import java.util.Objects;

public abstract class OnFlawPageChangedListener extends ViewPager.SimpleOnPageChangeListener {

    private final ViewPager viewPager;

    /**
     * Starts at 0, so the first selection reports 0 as the old page.
     */
    private int lastPosition = 0;
    private boolean isDragging = false;
    private int dragStartPosition = -1;
    private boolean pageChangedByUser = false;

    protected OnFlawPageChangedListener(@NonNull ViewPager viewPager) {
        this.viewPager = Objects.requireNonNull(viewPager);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        switch (state) {
            case ViewPager.SCROLL_STATE_DRAGGING: {
                if (!isDragging) {
                    isDragging = true;
                    dragStartPosition = viewPager.getCurrentItem();
                }
            }
            break;

            case ViewPager.SCROLL_STATE_SETTLING: {
                if (isDragging) {
                    isDragging = false;
                    // E.g. a drag that starts on page 2, with the current item at 3 when settling
                    // begins, sets the flag; if the current item is still 2, it does not.
                    if (viewPager.getCurrentItem() != dragStartPosition) {
                        pageChangedByUser = true;
                    }
                }
            }
            break;

            case ViewPager.SCROLL_STATE_IDLE: {
                // Idle only ends the drag; a flag already set stays until onPageSelected consumes
                // it.
                isDragging = false;
            }
            break;
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        onFlawPageChanged(pageChangedByUser, lastPosition, position);
        lastPosition = position;
        // Clearing the flag after each selection means a later programmatic setCurrentItem reports
        // userEvent as false.
        pageChangedByUser = false;
    }

    /**
     * page选中
     *
     * @param userEvent    用于区分 页面切换是否来自于用户主动 [true: 用户主动滑动页面; false: 其他路径触发的页面切换;]
     * @param oldPosition  上个页面
     * @param selectedPage 选中的页面
     */
    public abstract void onFlawPageChanged(boolean userEvent, int oldPosition, int selectedPage);
}
