package com.ralsavex.welmenex.module.live.utils.clearscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The swipe area of the live room: a horizontal fling to the right asks for clear mode, one to the
 * left asks to restore. What happens is decided by the {@link ClearScreenHelper} that listens.
 */
public class ClearScreenLayout extends FrameLayout {
    interface SwipeListener {
        void onSwipe(boolean toRight);
    }

    private SwipeListener swipeListener;
    private final GestureDetector detector;

    public ClearScreenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (e1 == null || swipeListener == null || Math.abs(vx) <= Math.abs(vy)) {
                    return false;
                }
                swipeListener.onSwipe(e2.getX() > e1.getX());
                return true;
            }
        });
    }

    void setSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
