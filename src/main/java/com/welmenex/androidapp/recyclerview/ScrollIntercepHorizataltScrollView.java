/*
 * A horizontal scroll view that takes over a touch gesture as soon as the finger has moved
 * vertically farther than the system touch slop from where it went down. Horizontal handling is
 * left to HorizontalScrollView. The down point is recorded in screen coordinates on ACTION_DOWN,
 * and each ACTION_MOVE is compared against it.
 */
package com.welmenex.androidapp.recyclerview;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.HorizontalScrollView;

public class ScrollIntercepHorizataltScrollView extends HorizontalScrollView {
    private int downX;
    private int downY;
    private int touchSlop;

    public ScrollIntercepHorizataltScrollView(Context context) {
        this(context, null);
    }

    public ScrollIntercepHorizataltScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollIntercepHorizataltScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Touch slop is scaled for the device density, so the threshold is in pixels for this
        // screen.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @TargetApi(21)
    public ScrollIntercepHorizataltScrollView(Context context, AttributeSet attrs,
                                              int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Raw coordinates are screen-based, so scrolling this view does not shift the
                // reference point.
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int moveY = (int) ev.getRawY();
                // With a slop of 16 px, a vertical move of 20 px intercepts and one of 10 px does
                // not. Returning true sends the rest of the gesture to this view's onTouchEvent
                // and cancels it for the children.
                if (Math.abs(moveY - downY) > touchSlop) {
                    return true;
                }
            }
        }
        // Down events and small moves fall through so HorizontalScrollView keeps its own tracking
        // and horizontal intercept logic.
        return super.onInterceptTouchEvent(ev);
    }
}
