/*
 * A View whose height always equals the status bar height, for use as a spacer in immersive
 * layouts.
 */
package com.welmenex.androidapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.welmenex.androidapp.utils.StatusBarUtils;

/**
 * 沉浸式页面顶部的状态栏占位 View: 高度固定为状态栏高度
 */
public class FakeStatusBarView extends View {

    public FakeStatusBarView(Context context) {
        super(context);
    }

    public FakeStatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FakeStatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec as usual, but the height spec and layout height are
        // ignored: StatusBarUtils decides the measured height.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                StatusBarUtils.getStatusBarHeight(getContext()));
    }
}
