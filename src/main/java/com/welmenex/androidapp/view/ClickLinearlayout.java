/*
 * A LinearLayout that takes a whole gesture for itself once it has a click listener.
 */
package com.welmenex.androidapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 整体可点击的 LinearLayout: 设置了点击监听时拦截触摸事件，子 View 不单独响应点击
 */
public class ClickLinearlayout extends LinearLayout {

    public ClickLinearlayout(Context context) {
        super(context);
    }

    public ClickLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickLinearlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true routes the gesture to this layout's own onTouchEvent and cancels it for
        // the child, so this click listener fires instead of any child's.
        return hasOnClickListeners() || super.onInterceptTouchEvent(ev);
    }
}
