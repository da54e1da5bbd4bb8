/*
 * Lays its children out side by side as full-width pages and scrolls between them. Horizontal
 * drags are taken from children once they pass the touch slop, and the view follows the finger
 * with scrollBy. On release it picks a page from fling velocity or from position and animates
 * there with a Scroller, which computeScroll advances frame by frame. When over-dragging is
 * enabled, the content can be pulled past the first or last page up to a capped offset. dragState
 * and the drag listener report progress, the cap, and the release, and finishOverDrag resets them
 * after each gesture. Taps are counted in dispatchTouchEvent and, after a short delay, reported as
 * a click on the current page.
 */
package com.welmenex.androidapp.module.product.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

public class OverDraggableLayout extends ViewGroup {
    /**
     * Minimum release speed in px/s, taken from ViewConfiguration. A faster horizontal release
     * moves exactly one page in the fling direction.
     */
    private int minFlingVelocity;
    public OverDraggableLayout(Context context) {
        this(context, null);
    }

    public OverDraggableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverDraggableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor, because they all chain to the three-argument one. The view is
     * made clickable so that performClick passes its isClickable check when a pending tap fires.
     * Taps use a 200 ms delay window.
     */
    private void init() {
        setClickable(true);
        setEnableOverDragging(true);
        scroller = new Scroller(getContext());
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        clickDelay = 200;
        minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
    }

    private float downRawX; // 按下时的X
    private float downRawY; // 按下时的Y
    private float lastRawX; // 上次触摸的X
    /**
     * Reference point for the next per-move offset. It is advanced after each scrollBy so that
     * offsets do not add up twice.
     */
    private float prevRawX; // 上次触摸时记录的X
    private float velocityX = 0; // X轴方向的速度
    /**
     * Stays at -1 until the first snap, and is clamped to a valid page from then on.
     */
    private int currentPageIndex = -1; // 当前页下标
    /**
     * Set in onLayout from the first child's left edge, which that layout places at 0.
     */
    private int contentLeft; // 第一页的左边界坐标
    private int contentRight; // 最后一页的右边界坐标
    /**
     * Added to scrollX before dividing by the width, so that the page index rounds to the nearest
     * page instead of truncating.
     */
    private int halfPageWidth = 0; // 页面的一半宽度

    private OnPageChangedListener pageChangedListener;
    private OnPageItemClickListener itemClickListener;

    private OverDragState dragState = OverDragState.NONE;
    private boolean overDragEnabled = true;// 是否启动过度滑动
    /**
     * Defaults to 0. With over-drag enabled but no maximum set, dragging stops exactly at the
     * content edges.
     */
    private int leftMaxOverDragOffset; // 左侧过度滑动的最大偏移量
    private int rightMaxOverDragOffset; // 右侧过度滑动的最大偏移量
    private int leftOverDragOffset; // 左侧过度滑动时的偏移量
    private int rightOverDragOffset; // 右侧过度滑动时的偏移量
    private OnDragStateListener dragStateListener;

    private Scroller scroller;
    /**
     * Index last reported to the page listener. Its start value of -1 makes the first snap report
     * a change from -1.
     */
    private int previousPageIndex = -1; // 上一次落点页下标
    private int touchSlop; // 触屏滑动时的最小距离(小于该距离会被当作点击事件)

    private VelocityTracker velocityTracker; // 手指在屏幕上滑动的速度追踪器

    // 点击事件相关
    private int clickDelay; // 点击事件延时执行
    /**
     * Taps that arrive within one clickDelay window. A click fires only when exactly one tap
     * arrived, so two quick taps give no click.
     */
    private int pendingClickCount = 0;
    /**
     * Kept as a single instance so that removeCallbacks can cancel the earlier post when another
     * tap arrives.
     */
    private final Runnable clickRunnable = () -> performPendingClick();

    /**
     * 初始化并滑动到指定页
     *
     * @param pageIndex 页下标
     */
    private void postSnapToPage(int pageIndex) {
        // Only forwards to snapToPage. It is the target of the post used while the width is still
        // 0.
        snapToPage(pageIndex);
    }

    /**
     * 瞬间滑动到指定页
     *
     * @param pageIndex 页下标
     */
    private void snapToPage(final int pageIndex) {
        // Clamping example with 5 pages: index 7 becomes 4 and -1 becomes 0. With no children, min
        // gives -1 and max lifts it back to 0.
        currentPageIndex = Math.max(0, Math.min(pageIndex, getChildCount() - 1)); // 确保页下标在有效范围内

        // 更新布局到指定页的位置
        final int destX = contentLeft + currentPageIndex * getWidth();
        // Jumps without animation. For example, page 2 at width 1080 gives destX 0 + 2*1080 =
        // 2160.
        scrollTo(destX, 0);
        invalidate();

        if (pageChangedListener != null && previousPageIndex != currentPageIndex) {
            // 回调页面改变事件
            pageChangedListener.onPageChanged(previousPageIndex, currentPageIndex);
        }

        // 记录本次页下标
        previousPageIndex = currentPageIndex;
    }

    /**
     * 初始化并平滑滑动到指定页
     *
     * @param pageIndex 页下标
     */
    private void postSmoothSnapToPage(int pageIndex) {
        smoothSnapToPage(pageIndex);
    }

    /**
     * 平滑滑动到指定页
     *
     * @param pageIndex 页下标
     */
    private void smoothSnapToPage(final int pageIndex) {
        // Same clamping as snapToPage, so a fling past the last page simply settles on the last
        // page.
        currentPageIndex = Math.max(0, Math.min(pageIndex, getChildCount() - 1)); // 确保页下标在有效范围内

        // 平滑滑动到指定页
        final int offsetX = currentPageIndex * getWidth() - getScrollX();
        // Example: scrollX 1300 and target page 1 at width 1080 give offsetX 1080 - 1300 = -220,
        // so the scroller animates left by 220 px over the Scroller's default duration.
        scroller.startScroll(getScrollX(), 0, offsetX, 0);

        // The redraw calls computeScroll, which drives the animation started above.
        invalidate();

        // The listener fires when the animation starts, not when it ends.
        if (pageChangedListener != null && previousPageIndex != currentPageIndex) {
            // 回调页面改变事件
            pageChangedListener.onPageChanged(previousPageIndex, currentPageIndex);
        }

        // 记录本次页下标
        previousPageIndex = currentPageIndex;
    }


    /**
     * 执行点击事件
     */
    private void performPendingClick() {
        // 单击
        if (pendingClickCount == 1) {
            // Goes through the overridden performClick, which reports currentPageIndex to the item
            // listener.
            performClick();
        }
        pendingClickCount = 0;
    }

    /**
     * 处理过度滑动
     */
    private void dispatchOverDragProgress() {
        // Measured from the scroll position before this move's scrollBy is applied. Nothing
        // happens while scrollX stays within the content bounds.
        if (!overDragEnabled) return;

        if (getScrollX() < contentLeft) {
            dragState = OverDragState.LEFT_DRAGGING;
            leftOverDragOffset = contentLeft - getScrollX();
            if (dragStateListener != null) {
                dragStateListener.onDragging(true, leftOverDragOffset);
            }
        } else if (getScrollX() + getWidth() > contentRight) {
            dragState = OverDragState.RIGHT_DRAGGING;
            // Example with 3 pages at width 1080: contentRight is 3240. At scrollX 2200 the right
            // edge is at 3280, so the offset is 40.
            rightOverDragOffset = getScrollX() + getWidth() - contentRight;
            if (dragStateListener != null) {
                dragStateListener.onDragging(false, rightOverDragOffset);
            }
        }
    }

    /**
     * 设置最大过度滑动
     */
    private void setMaxOverDrag(final boolean isLeft, final int offset) {
        // An offset of 0 means no over-drag room, so no max event is raised.
        if (!overDragEnabled || offset == 0) return;
        if (isLeft) {
            leftOverDragOffset = offset;
            // onOverDragMax fires once when the state is entered. Later moves held at the cap only
            // refresh the stored offset.
            if (dragState != OverDragState.LEFT_DRAGGING_MAX) {
                dragState = OverDragState.LEFT_DRAGGING_MAX;
                if (dragStateListener != null) {
                    dragStateListener.onOverDragMax(true, offset);
                }
            }
        } else {
            rightOverDragOffset = offset;
            if (dragState != OverDragState.RIGHT_DRAGGING_MAX) {
                dragState = OverDragState.RIGHT_DRAGGING_MAX;
                if (dragStateListener != null) {
                    dragStateListener.onOverDragMax(false, offset);
                }
            }
        }
    }

    /**
     * 完成过度滑动
     */
    private void finishOverDrag() {
        // Reports the release with the last offset. It then resets the state and both offsets, so
        // the next gesture starts from NONE.
        if (!overDragEnabled) return;
        if (isDraggingLeft()) {
            if (dragStateListener != null) {
                dragStateListener.onDragRelease(true, leftOverDragOffset);
            }
        } else if (isDraggingRight()) {
            if (dragStateListener != null) {
                dragStateListener.onDragRelease(false, rightOverDragOffset);
            }
        }

        dragState = OverDragState.NONE;
        leftOverDragOffset = 0;
        rightOverDragOffset = 0;
    }

    @Override
    public void computeScroll() {
        // Runs during draw. While the scroller is still animating, it moves to the scroller's
        // position and invalidates to ask for the next frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    /**
     * 是否正在向左侧拖动
     */
    public boolean isDraggingLeft() {
        return dragState == OverDragState.LEFT_DRAGGING || dragState == OverDragState.LEFT_DRAGGING_MAX;
    }

    /**
     * 是否正在向右侧拖动
     */
    public boolean isDraggingRight() {
        return dragState == OverDragState.RIGHT_DRAGGING || dragState == OverDragState.RIGHT_DRAGGING_MAX;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Handled here, before interception, so that taps ending on a child also count. A tap is
        // an UP within touchSlop of the down point on both axes.
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                // 计算点击事件
                final int moveX = (int) Math.abs(ev.getRawX() - downRawX);
                final int moveY = (int) Math.abs(ev.getRawY() - downRawY);
                if (moveX < touchSlop && moveY < touchSlop) {
                    // 点击事件延时执行
                    pendingClickCount++;
                    // Reposting restarts the clickDelay window. Taps 150 ms apart push
                    // pendingClickCount to 2, and that count then gives no click.
                    getHandler().removeCallbacks(clickRunnable);
                    getHandler().postDelayed(clickRunnable, clickDelay);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 是否正在过度滑动
     */
    public boolean isOverDragging() {
        return isDraggingLeft() || isDraggingRight();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The tracker is set to null, so a fresh instance is obtained if the view is attached
        // again.
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Multi-touch is left to the default handling, so only single-finger gestures are
        // intercepted.
        if (ev.getPointerCount() != 1) {
            return super.onInterceptTouchEvent(ev);
        }

        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                final float rawX = ev.getRawX();
                prevRawX = rawX;
                downRawX = rawX;
                downRawY = ev.getRawY();

                break;
            // Intercepts once the finger has moved more than touchSlop horizontally from the down
            // point. Smaller or vertical motion stays with the children.
            case MotionEvent.ACTION_MOVE:
                // 给上次滑动触摸点都赋值为本次触摸点，避免下次不需要滑动
                prevRawX = ev.getRawX();
                lastRawX = prevRawX;

                final float moveX = Math.abs(lastRawX - downRawX);
                if (moveX > touchSlop) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Pages are placed on every layout pass, so children added without a size change are
        // placed too.
        if (getChildCount() > 0) {
            // 布局各页
            for (int i = 0; i < getChildCount(); i++) {
                final View child = getChildAt(i);
                // Page i starts at i times its own measured width. At width 1080 the pages start
                // at 0, 1080 and 2160. Children marked GONE are also given slots here.
                int left = child.getMeasuredWidth() * i;
                child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            }

            // 重置左右边界
            contentLeft = getChildAt(0).getLeft();
            // The right edge of the last page bounds normal scrolling, so scrollX can reach
            // contentRight - getWidth().
            contentRight = getChildAt(getChildCount() - 1).getRight();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with this view's own specs, so a match-parent child becomes
        // exactly one page wide.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        for (int index = 0; index < getChildCount(); index++) {
            final View child = getChildAt(index);
            if (child.getVisibility() != View.GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }

        // getMeasuredWidth holds the size just set by super.onMeasure, even before first layout.
        halfPageWidth = getMeasuredWidth() / 2;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Multi-touch events are passed to the default handling without moving pages.
        if (ev.getPointerCount() != 1) {
            return super.onInterceptTouchEvent(ev);
        }
        // Obtained lazily, and obtained again after onDetachedFromWindow recycled it.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain(); // 获取VelocityTracker实例
        }

        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                velocityTracker.clear();
                velocityTracker.addMovement(ev);

                break;
            case MotionEvent.ACTION_MOVE:
                velocityTracker.addMovement(ev);
                // Units of 1000 give px per second. The value is negative while the finger moves
                // left.
                velocityTracker.computeCurrentVelocity(1000);
                // 获取X轴方向的速度
                velocityX = velocityTracker.getXVelocity();
                lastRawX = ev.getRawX();

                // Finger moving left by 20 px gives +20, which scrolls toward the next page.
                final int offsetX = (int) (prevRawX - lastRawX); // 计算移动偏移量
                // Both caps are limited to one view width. Example: width 1080 with a left max of
                // 300 gives 300.
                final int MAX_LEFT_OFFSET = Math.min(getWidth(), leftMaxOverDragOffset); // 左侧最大过度滑动偏移量
                final int MAX_RIGHT_OFFSET = Math.min(getWidth(), rightMaxOverDragOffset); // 右侧最大过度滑动偏移量
                // 判断是否超出过度滑动边界
                if (overDragEnabled) {
                    // Example: contentLeft 0, cap 300, scrollX -290 and offset -20 give -310,
                    // which is at most -300. The view is pinned at -300 and the max state is
                    // raised.
                    if (getScrollX() + offsetX <= contentLeft - MAX_LEFT_OFFSET) {
                        // 已达左侧拖动上限
                        scrollTo(contentLeft - MAX_LEFT_OFFSET, 0);
                        setMaxOverDrag(true, MAX_LEFT_OFFSET);
                        return true;
                    } else if (getScrollX() + getWidth() + offsetX >= contentRight + MAX_RIGHT_OFFSET) {
                        // 已达右侧拖动上限
                        scrollTo(contentRight - getWidth() + MAX_RIGHT_OFFSET, 0);
                        setMaxOverDrag(false, MAX_RIGHT_OFFSET);
                        return true;
                    }
                } else {
                    // Without over-drag, the same checks pin the scroll at the content edges
                    // instead.
                    if (getScrollX() + offsetX <= contentLeft) {
                        // 已达左侧拖动上限
                        scrollTo(contentLeft, 0);
                        return true;
                    } else if (getScrollX() + getWidth() + offsetX >= contentRight) {
                        // 已达右侧拖动上限
                        scrollTo(contentRight - getWidth(), 0);
                        return true;
                    }
                }
                dispatchOverDragProgress();

                scrollBy(offsetX, 0); // 跟随手指滑动
                prevRawX = lastRawX; // 下次滑动参照点
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int pageIndex;

                // While over-dragging, velocity is ignored and the nearest page is chosen.
                // Example: scrollX -300 plus 540 is 240, and 240/1080 gives page 0.
                if (isOverDragging()) {
                    pageIndex = (getScrollX() + halfPageWidth) / getWidth();
                } else if (velocityX < -minFlingVelocity) {
                    // 快速向左滑动，跳转到下一页
                    pageIndex = currentPageIndex + 1;
                } else if (velocityX > minFlingVelocity) {
                    // 快速向右滑动，跳转到上一页
                    pageIndex = currentPageIndex - 1;
                } else {
                    // 滑动结束时，根据手指离开屏幕的位置，判断下一页是谁人
                    pageIndex = (getScrollX() + halfPageWidth) / getWidth();
                }

                // 向设定页面滑动
                smoothSetCurrentPage(pageIndex);

                // Cleared so that a later release with no moves in between does not reuse an old
                // fling.
                velocityX = 0;
                // 完成过度滑动
                finishOverDrag();

                break;
        }
        // Always consumes the event, so the later events of the gesture keep arriving here.
        return true;
    }

    /**
     * 设置当前页
     *
     * @param pageIndex 页下标
     */
    public void setCurrentPage(final int pageIndex) {
        // Before layout the width is 0 and the page offset would collapse to 0, so the snap is
        // posted to run after layout.
        if (getWidth() == 0) {
            post(() -> postSnapToPage(pageIndex));
        } else {
            snapToPage(pageIndex);
        }
    }

    @Override
    public boolean performClick() {
        // The page listener receives currentPageIndex. super.performClick then still runs the
        // View's own click handling.
        if (isClickable() && isEnabled() && getChildCount() > 0) {
            if (itemClickListener != null) {
                itemClickListener.onPageItemClick(currentPageIndex);
            }
        }
        return super.performClick();
    }

    /**
     * 向指定页平滑滑动
     *
     * @param pageIndex 页下标
     */
    public void smoothSetCurrentPage(final int pageIndex) {
        // Same deferral as setCurrentPage, for the animated path.
        if (getWidth() == 0) {
            post(() -> postSmoothSnapToPage(pageIndex));
        } else {
            smoothSnapToPage(pageIndex);
        }
    }

    /**
     * 设置页面变化监听
     */
    public void setOnPageChangedListener(OnPageChangedListener onPageChangedListener) {
        this.pageChangedListener = onPageChangedListener;
    }

    /**
     * 设置页面内容点击事件监听器
     */
    public void setOnPageItemClickListener(OnPageItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 设置过度滑动监听器
     *
     * @param dragStateListener OnDragStateListener
     */
    public void setDragStateListener(OnDragStateListener dragStateListener) {
        this.dragStateListener = dragStateListener;
    }

    /**
     * 设置允许过度滑动
     *
     * @param enableOverDragging 是否允许过度滑动
     */
    public void setEnableOverDragging(boolean enableOverDragging) {
        overDragEnabled = enableOverDragging;
    }

    /**
     * 设置左侧最大过度滑动偏移量(过度滑动时)
     *
     * @param leftMaxOverDragOffset 偏移量
     */
    public void setLeftMaxOverDragOffset(int leftMaxOverDragOffset) {
        // Only the magnitude is kept, so -200 and 200 both allow 200 px.
        this.leftMaxOverDragOffset = Math.abs(leftMaxOverDragOffset);
    }

    /**
     * 设置右侧最大过度滑动偏移量(过度滑动时)
     *
     * @param rightMaxOverDragOffset 偏移量
     */
    public void setRightMaxOverDragOffset(int rightMaxOverDragOffset) {
        this.rightMaxOverDragOffset = Math.abs(rightMaxOverDragOffset);
    }

    /**
     * 过度滑动监听器
     */
    public interface OnDragStateListener {
        /**
         * 拖动进行时
         *
         * @param isLeft 是否从左侧越界
         * @param offset 偏移量
         */
        void onDragging(final boolean isLeft, final float offset);

        /**
         * 拖动达到最大值时
         *
         * @param isLeft 是否从左侧越界
         * @param offset 偏移量
         */
        void onOverDragMax(final boolean isLeft, final float offset);

        /**
         * 拖动释放时
         *
         * @param isLeft 是否从左侧越界
         * @param offset 偏移量
         */
        void onDragRelease(final boolean isLeft, final float offset);
    }

    /**
     * 页面变化监听
     */
    public interface OnPageChangedListener {
        /**
         * 页面发生改变
         *
         * @param previousIndex 之前的页面下标
         * @param currentIndex  当前页面下标
         */
        void onPageChanged(final int previousIndex, final int currentIndex);
    }

    /**
     * 页面内容点击事件
     */
    public interface OnPageItemClickListener {
        /**
         * 执行点击事件
         *
         * @param pageIndex 页下标
         */
        void onPageItemClick(final int pageIndex);
    }

    /**
     * The plain dragging states are set by dispatchOverDragProgress and the MAX states by
     * setMaxOverDrag. finishOverDrag returns to NONE when a touch is released.
     */
    private enum OverDragState {
        NONE,// 正常状态
        LEFT_DRAGGING, // 向左拖动状态
        RIGHT_DRAGGING, // 向右拖动状态
        LEFT_DRAGGING_MAX, // 向左拖动已达到最大状态
        RIGHT_DRAGGING_MAX // 向右拖动已达到最大状态
    }

}
