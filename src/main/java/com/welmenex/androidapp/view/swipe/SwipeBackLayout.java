/*
 * Wraps an activity's content so it can be dragged right from the left edge. attachToActivity
 * moves the decor view's first child into this layout; a ViewDragHelper captures that child only
 * when the touch started on the left edge, keeps it between 0 and full width, and on release
 * settles it off screen or back to 0. Listeners hear edge touches, drag state changes, the first
 * crossing of the threshold and, once the content is fully off, that it was swiped back. Nothing
 * can be dragged before attachToActivity, as contentView is null until then.
 */
package com.welmenex.androidapp.view.swipe;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the activity content; dragging it from the left edge past the threshold slides it off and
 * tells the listeners that the content was swiped back.
 */
public class SwipeBackLayout extends FrameLayout {
    /**
     * Fraction of the width past which listeners are told once, and past which a slow release
     * finishes the slide instead of snapping back.
     */
    private static final float SCROLL_THRESHOLD = 0.3f;
    private final ViewDragHelper dragHelper;
    private final List<SwipeListener> listeners = new ArrayList<>();
    private View contentView;
    private boolean enableGesture = true;
    private float scrollPercent;
    /**
     * Cleared at each left-edge touch so onScrollOverThreshold fires at most once per drag.
     */
    private boolean overThreshold;

    public interface SwipeListener {
        void onScrollStateChange(int state, float scrollPercent);

        void onEdgeTouch(int edgeFlag);

        void onScrollOverThreshold();

        void onContentViewSwipedBack();
    }

    public SwipeBackLayout(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        dragHelper.setEdgeTrackingEnabled(edgeFlags);
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void scrollToFinishActivity() {
        if (contentView == null) {
            return;
        }
        // Marking the threshold as passed keeps onScrollOverThreshold from firing during this
        // slide; after invalidate, computeScroll drives the animation.
        overThreshold = true;
        dragHelper.smoothSlideViewTo(contentView, getWidth(), 0);
        invalidate();
    }

    /** Moves the window's content into this layout. */
    public void attachToActivity(Activity activity) {
        // The theme's window background is given to the moved content, since
        // SwipeBackActivityHelper makes the window itself transparent; with no resource id the
        // content keeps its own background.
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int background = a.getResourceId(0, 0);
        a.recycle();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        if (background != 0) {
            decorChild.setBackgroundResource(background);
        }
        // A view can have only one parent, so it must leave the decor before it can be added here.
        decor.removeView(decorChild);
        addView(decorChild);
        contentView = decorChild;
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With the gesture off nothing is intercepted and touches reach the content as usual.
        return enableGesture && dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableGesture) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Consumes the whole stream so the drag helper sees every move after a capture.
        return true;
    }

    @Override
    public void computeScroll() {
        // Advances the settle animation one frame at a time until the helper reports it has
        // stopped.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Listeners hear every left-edge touch, even one that does not lead to a capture.
            boolean edge = dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
            if (edge) {
                overThreshold = false;
                for (SwipeListener listener : listeners) {
                    listener.onEdgeTouch(ViewDragHelper.EDGE_LEFT);
                }
            }
            return child == contentView && edge;
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Only rightward movement is allowed: left stays between 0 and the child's width.
            return Math.min(child.getWidth(), Math.max(left, 0));
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            // Fraction of the width dragged: left 540 on a 1080-wide child gives 0.5, past the 0.3
            // threshold.
            scrollPercent = Math.abs((float) left / changedView.getWidth());
            if (!overThreshold && scrollPercent >= SCROLL_THRESHOLD) {
                overThreshold = true;
                for (SwipeListener listener : listeners) {
                    listener.onScrollOverThreshold();
                }
            }
            if (scrollPercent >= 1f) {
                // Loops over a copy so a listener that adds another listener during the callback
                // does not disturb the iteration.
                for (SwipeListener listener : new ArrayList<>(listeners)) {
                    listener.onContentViewSwipedBack();
                }
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // Any rightward fling, or a release past 30%, slides the content off; otherwise it
            // snaps back. Released at 20% with zero velocity it returns, with positive velocity it
            // finishes.
            int left = xvel > 0 || scrollPercent > SCROLL_THRESHOLD ? releasedChild.getWidth() : 0;
            dragHelper.settleCapturedViewAt(left, 0);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            for (SwipeListener listener : listeners) {
                listener.onScrollStateChange(state, scrollPercent);
            }
        }
    }
}
