/*
 * A ViewPager that reports an over-drag when the user keeps dragging at the first or last page. An
 * inner page listener tracks whether a drag is in progress and whether the selected page is at an
 * edge. Its scroll callback fires the listener at most once per touch-down and at most once every
 * 1.5 s. The touch and draw overrides catch any Throwable from the base class: touch methods
 * return false, and draw errors are logged.
 */
package com.welmenex.androidapp.module.product.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralsavex.welmenex.module.logger.AppLogger;

import java.util.Objects;

import com.annimon.stream.Optional;

/**
 * 可探测 ViewPager 边界的容器
 */
public final class DetectEdgeViewPager extends ViewPager {
    /**
     * 过度滑动时触发的事件
     */
    public interface OverDragListener {
        /**
         * 该方法在过度滑动时触发
         *
         * @param isToPrev 过度滑动方向是前一页
         */
        void onOverDrag(final boolean isToPrev);
    }

    /**
     * 边界探测器
     */
    private final class EdgePageListener implements OnPageChangeListener {
        // 是否在拖动
        private boolean isDragging;
        // 是否到达第一项
        private boolean isAtStart;
        // 是否到达最后项
        private boolean isAtEnd;

        @Override
        public void onPageScrollStateChanged(int state) {
            // Dragging is true only while the state is DRAGGING; settling or idle clears it.
            isDragging = state == ViewPager.SCROLL_STATE_DRAGGING;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Fires with isToPrev = isAtStart. Example: held at page 0 with a zero pixel offset,
            // it reports true; at the last page of a multi-page adapter, it reports false. With a
            // single page both flags are true, so it reports true.
            if (isDragging // 仅在拖拽时触发
                    && (isAtStart || isAtEnd) // 仅处理边缘
                    && !overDragTriggered // 每次按下后只触发一次
                    && positionOffsetPixels == 0 // 仅当偏移为0时触发
                    && System.currentTimeMillis() - lastOverDragTime > 1500) {
                overDragTriggered = true;
                lastOverDragTime = System.currentTimeMillis();
                // 过度滑动事件分发
                if (Objects.nonNull(overDragListener)) {
                    overDragListener.onOverDrag(isAtStart);
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            // The edge flags change only here, so until a page is selected or selectPage is called
            // both stay false and no over-drag fires.
            final PagerAdapter adp = getAdapter();
            isAtStart = position == 0;
            isAtEnd = Objects.nonNull(adp) && position == adp.getCount() - 1;
        }
    }

    public DetectEdgeViewPager(@NonNull Context context) {
        this(context, null);
    }

    public DetectEdgeViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Field initializers run before this body, so edgeListener is already created when it is
        // registered.
        addOnPageChangeListener(edgeListener);
    }

    // 过度滑动标识
    private boolean overDragTriggered = false;
    // 上次触发过度滑动事件的时间
    private long lastOverDragTime = 0;
    // 过度滑动监听者
    private OverDragListener overDragListener;
    // 边界变化监听器
    private final EdgePageListener edgeListener = new EdgePageListener();

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each new gesture starts at ACTION_DOWN, so clearing the flag here allows one over-drag
        // per gesture.
        final int action = ev.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_DOWN) {
            overDragTriggered = false;
        }
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * 将指定页同步给边界探测器，不会切换当前页。
     *
     * @param position 要选择的位置
     */
    public void selectPage(final int position) {
        // With no adapter the size is 0, so every position is ignored. The visible page is never
        // changed.
        final int size = Optional.ofNullable(getAdapter())
                .map(PagerAdapter::getCount).orElse(0);
        if (position >= 0 && position < size) {
            edgeListener.onPageSelected(position);
        }
    }

    /**
     * 重新挂载用于探测过度滑动的边界监听器
     */
    public void attachEdgeListener() {
        // Removing first keeps a single registration, so each callback reaches the detector once
        // even if it is already attached.
        removeOnPageChangeListener(edgeListener);
        addOnPageChangeListener(edgeListener);
    }

    /**
     * 设置过度滑动监听器
     *
     * @param listener 过度滑动监听器
     */
    public void setOverDragListener(final OverDragListener listener) {
        this.overDragListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Throwable ex) {
            AppLogger.error("", ex);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Throwable throwable) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (Throwable throwable) {
            return false;
        }
    }
}
