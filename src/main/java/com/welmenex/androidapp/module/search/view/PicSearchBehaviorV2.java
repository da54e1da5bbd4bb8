/*
 * Extends the AppBarLayout behavior so that a drag or nested scroll ending with the bar partly
 * open finishes the motion. The bar animates fully collapsed if the finger moved up, and fully
 * expanded otherwise. An offset listener, registered in onLayoutChild, keeps the last offset and a
 * COLLAPSED/BETWEEN/EXPANDED state, and tells the state listener on each change.
 * onInterceptTouchEvent records the down position and whether a move happened; ACTION_UP in
 * onTouchEvent and onStopNestedScroll use that to call snapToState. Flings are swallowed unless
 * the bar is fully collapsed, and touches starting on the blank view or the snap-top space are not
 * intercepted.
 */
package com.welmenex.androidapp.module.search.view;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.welmenex.androidapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.ralsavex.welmenex.module.logger.AppLogger;

public class PicSearchBehaviorV2 extends AppBarLayout.Behavior {

    /**
     * 滑动状态（吸顶逻辑）
     */
    public enum State {
        // 完全收起
        COLLAPSED(1),
        BETWEEN_COLLAPSED_EXPANDED(2),
        // 完全展开
        EXPANDED(3);

        final int value;

        State(final int value) {
            this.value = value;
        }
    }

    public interface OnStateChangedListener {
        void onStateChanged(State state);
    }

    /**
     * Optional listener; state changes are simply not reported while it is null.
     */
    private OnStateChangedListener stateListener;
    /**
     * 按下时的 y 坐标
     */
    private float downY = 0;
    /**
     * 手指是否向上滑动
     */
    private boolean movingUp = false;
    /**
     * 当前触摸事件，是否是触发吸顶逻辑的滑动事件
     */
    private boolean nestedScrolling = false;
    /**
     * 是否正在执行吸顶逻辑，避免重复调用
     */
    private boolean pendingSnap = false;
    /**
     * 当前滑动状态
     */
    private State state = State.COLLAPSED;
    /**
     * 按下时落在其上则不拦截触摸事件的 View
     */
    private View blankView;
    /**
     * Looked up by id in onLayoutChild. A down touch on it is not intercepted, just as for
     * blankView.
     */
    private View snapTopSpace;
    /**
     * AppBarLayout 当前的 Y 轴偏移量
     */
    private int verticalOffset = 0;

    /**
     * 当前触摸事件 ev，因为可能 AppBarLayout 偏移的原因，导致 ev 与子 View 的位置不同
     * @return 响应 ev 的 View
     */
    private View findTouchedChild(@NonNull AppBarLayout abl, MotionEvent ev) {
        float x, y;
        int left, top, right, bottom;
        View child;
        // Scans visible children from last to first and returns the first one whose bounds,
        // shifted by the last recorded verticalOffset, contain the event point. For example, with
        // an offset of -100, a child laid out from top 300 to bottom 400 is hit for y from 200 to
        // 300.
        int childCount = abl.getChildCount();
        x = ev.getX();
        y = ev.getY();
        // 反向遍历，后添加的 View，先处理
        for (int i = childCount - 1; i >= 0; i--) {
            child = abl.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }

            left = child.getLeft();
            top = child.getTop() + verticalOffset;
            right = child.getRight();
            bottom = child.getBottom() + verticalOffset;
            if (x >= left && x <= right && y >= top && y <= bottom) {
                return child;
            }
        }

        // 非响应子 View 区域，返回 abl 表明当前触摸在 AppBarLayout 空白区
        return abl;

    }

    @NonNull
    private State stateForOffset(AppBarLayout appBarLayout, int offset) {
        State result;
        // The offset is 0 when fully expanded and -totalScrollRange when fully collapsed. With a
        // range of 400, -400 gives COLLAPSED, 0 gives EXPANDED and -150 gives BETWEEN. When the
        // range is 0, this first check wins and the state is COLLAPSED.
        if (appBarLayout.getTotalScrollRange() + offset == 0) {
            result = State.COLLAPSED;
        } else if (offset == 0) {
            result = State.EXPANDED;
        } else {
            result = State.BETWEEN_COLLAPSED_EXPANDED;
        }
        return result;
    }

    /**
     * @see AppBarLayout.OnOffsetChangedListener#onOffsetChanged(AppBarLayout, int)
     */
    private void onOffsetChanged(AppBarLayout abl, int verticalOffset) {
        // 记录 AppBarLayout Y 轴偏移量
        this.verticalOffset = verticalOffset;

        // Only real transitions reach the listener, so a run of offsets inside the range notifies
        // BETWEEN once.
        State newState = stateForOffset(abl, verticalOffset);
        if (newState != state) {
            state = newState;
            notifyStateChanged(newState);
        }

    }

    private void logTouchEvent(String event, MotionEvent ev) {
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:// 手指按下
                AppLogger.debug("", "{0} ->ACTION_DOWN ", event);
                break;
            case MotionEvent.ACTION_MOVE:// 手指移动
                AppLogger.debug("", "{0} -> ACTION_MOVE", event);
                break;
            case MotionEvent.ACTION_UP:// 手指抬起
                AppLogger.debug("", "{0} -> ACTION_UP", event);
                break;
            case MotionEvent.ACTION_CANCEL:
                AppLogger.debug("", "{0} -> ACTION_CANCEL", event);
                break;
            default:
                AppLogger.debug("", "{0} UNKNOWN", event);
        }
    }


    private void notifyStateChanged(State state) {
        if (stateListener != null) {
            stateListener.onStateChanged(state);
        }
    }

    private void snapToState(@NonNull AppBarLayout abl, String event) {
        try {
            if (pendingSnap) {
                return;
            }
            // Nothing animates when the bar is already fully collapsed or fully expanded. From a
            // partly open bar, upward movement collapses it and any other movement expands it.
            if (movingUp) {
                // 只有在临界状态，才调用开收起动画
                if (state == State.BETWEEN_COLLAPSED_EXPANDED) {
                    // 避免重复调用吸顶逻辑
                    pendingSnap = true;
                    // 向上移动则吸顶
                    abl.setExpanded(false, true);
                }
            } else {

                if (state == State.BETWEEN_COLLAPSED_EXPANDED) {
                    // 避免重复调用吸顶逻辑
                    pendingSnap = true;
                    // 向下移动则展开
                    abl.setExpanded(true, true);
                }
            }
        } catch (Exception ex) {
            // Failures are logged with the caller's event tag instead of escaping from the touch
            // callbacks.
            AppLogger.error("[{0}] 异常: {1}", event, ex.getMessage());
        } finally {
            pendingSnap = false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent,
                                         @NonNull AppBarLayout child,
                                         @NonNull MotionEvent ev) {
        // Masking keeps only the action code, so pointer index bits do not affect the switch.
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // Any move marks the gesture as one that should snap when nested scrolling stops.
                // The direction is measured from the down point, not from the previous move.
                nestedScrolling = true;
                // 当前 y 坐标小于按下时的 y 坐标，表示手指上移
                movingUp = ev.getY() < downY;
                break;
            case MotionEvent.ACTION_DOWN:
                movingUp = false;
                nestedScrolling = false;
                downY = ev.getY();
                // 当手指按在 BlankView 或吸顶占位 View 上时，不拦截 touch 事件
                View touchedChild = findTouchedChild(child, ev);

                // Returning false here skips the base behavior for this down event, so no drag of
                // the bar starts from these views.
                if (blankView == touchedChild || snapTopSpace == touchedChild) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                nestedScrolling = false;
                downY = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                nestedScrolling = false;
                downY = 0;
                break;

        }

        return super.onInterceptTouchEvent(parent, child, ev);
    }

    /**
     * 非收起状态时消费 fling 事件
     *
     * @return true 消费 fling 事件
     */
    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        // Returning true reports the fling as consumed, so the base behavior handles a fling only
        // when the bar is fully collapsed.
        if (state == State.COLLAPSED) {
            return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
        }
        return true;
    }

    /**
     * 非收起状态时消费 preFling 事件
     *
     * @return true 消费 preFling 事件
     */
    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY) {
        // Pre-flings follow the same rule: they are consumed here unless the bar is fully
        // collapsed.
        if (state == State.COLLAPSED) {
            return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
        }
        return true;
    }

    /**
     * 手指抬起时，按滑动方向执行吸顶/展开
     *
     * @param child  AppBarLayout
     * @param ev     事件
     * @return 是否消费事件
     */
    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull MotionEvent ev) {
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_UP) {
            // The final position is compared with the down point, and the gesture fields are reset
            // before snapping.
            movingUp = ev.getY() < downY;
            nestedScrolling = false;
            downY = 0;
            // 拖拽 AppBarLayout 结束时的吸顶逻辑
            snapToState(child, "onTouchEvent-ACTION_UP");
            // ACTION_UP is always reported as consumed and is never passed to the base behavior.
            return true;
        }

        return super.onTouchEvent(parent, child, ev);
    }

    public void setOnStateChangedListener(OnStateChangedListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * 重新注册 {@link AppBarLayout.OnOffsetChangedListener}，并查找不拦截触摸事件的 View
     */
    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout abl, int layoutDirection) {
        // Removing before adding keeps the single listener instance registered only once, however
        // many layout passes run.
        abl.removeOnOffsetChangedListener(mOffsetListener);
        abl.addOnOffsetChangedListener(mOffsetListener);
        // Both views are looked up in the parent on every layout. A missing id leaves the field
        // null, which never matches because findTouchedChild always returns a view.
        blankView = parent.findViewById(R.id.vBlank);
        snapTopSpace = parent.findViewById(R.id.vSnapTopSpace);
        return super.onLayoutChild(parent, abl, layoutDirection);
    }

    /**
     * 嵌套滚动结束时，若本次触摸发生过滑动则执行吸顶逻辑
     */
    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout abl, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
        // The bar snaps only if a move was seen since the last down. Otherwise it stays where the
        // nested scroll left it.
        boolean isRvScrolling = nestedScrolling;
        if (isRvScrolling) {
            snapToState(abl, "onStopNestedScroll");
        }
    }

    /**
     * A single field instance, so removeOnOffsetChangedListener finds the same object that was
     * added earlier.
     */
    private final AppBarLayout.OnOffsetChangedListener mOffsetListener = (abl, verticalOffset)
            -> onOffsetChanged(abl, verticalOffset);
}
