/*
 * A RecyclerView that claims touch sequences from its parent and gives them back once a drag turns
 * vertical. Each event first disallows parent interception, and a move whose vertical distance
 * from the down point exceeds the horizontal one allows it again.
 */
package com.welmenex.androidapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.utils.logs.LogUtils;

public class ViewPagerRecyclerView extends RecyclerView {
    private float lastDownX, lastDownY;

    public ViewPagerRecyclerView(Context context) {
        super(context);
    }

    public ViewPagerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPagerRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        LogUtils.verboseObject("data:dispatchTouchEvent e.getAction()==" + e.getAction());
        // Repeated on every event, so each one starts by blocking the parent; only the
        // vertical-move case below lifts it.
        getParent().requestDisallowInterceptTouchEvent(true);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastDownX = e.getX();
                lastDownY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float xDown = e.getX() - lastDownX;

                // Example: down at (100, 100), move to (110, 160); 60 vertical beats 10
                // horizontal, so the parent may take over the gesture.
                if (Math.abs(e.getY() - lastDownY) > Math.abs(xDown)) {
                    // 竖直
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.dispatchTouchEvent(e);
    }
}
