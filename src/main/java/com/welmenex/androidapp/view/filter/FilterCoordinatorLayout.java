/*
 * Lets a CoordinatorLayout's own touch handling be switched off. While scrolling is disabled,
 * touch events on the layout go to a gesture detector instead of the superclass handling. The flag
 * is flipped from outside and read on every touch event.
 */
package com.welmenex.androidapp.view.filter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class FilterCoordinatorLayout extends CoordinatorLayout {
    private final GestureDetector gestureDetector;
    private boolean scrollEnabled = true;

    public FilterCoordinatorLayout(@NonNull Context context) {
        this(context, null);
    }

    /**
     * @return true that means the touch event has been consumed, otherwise false.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (scrollEnabled) {
            return super.onTouchEvent(e);
        }
        // The detector overrides only onScroll, which returns true, so a scroll gesture is
        // reported as consumed without anything moving.
        return gestureDetector.onTouchEvent(e);
    }

    /**
     * Takes effect from the next touch event; nothing else is reset.
     */
    public void setEnableScroll(boolean enable) {
        scrollEnabled = enable;
    }

    public FilterCoordinatorLayout(@NonNull Context context,
                                   @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterCoordinatorLayout(@NonNull Context context,
                                   @Nullable AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return true;
            }
        });
    }
}
