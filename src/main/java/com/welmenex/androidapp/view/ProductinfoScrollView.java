/*
 * A ScrollView that lets a mostly horizontal drag pass to its children instead of taking it as a
 * vertical scroll, by comparing each move against the down point.
 */
package com.welmenex.androidapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ProductinfoScrollView extends ScrollView {

    public ProductinfoScrollView(Context context) {
        super(context);
    }

    private int downX = 0;
    private int downY = 0; //点击的位置

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int y = (int) event.getRawY();
        int x = (int) event.getRawX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int moveY = y - downY;
                int moveX = Math.abs(x - downX);
                // Screen coordinates are used. For example, down at (100,100) and move to
                // (160,120) gives 60 horizontal against 20 vertical, so the drag is left to the
                // child. A tie still goes to ScrollView.
                if (moveX > Math.abs(moveY)) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                downY = y;
                downX = x;
                break;
            default:
                break;

        }
        return super.onInterceptTouchEvent(event);
    }

    public ProductinfoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductinfoScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
