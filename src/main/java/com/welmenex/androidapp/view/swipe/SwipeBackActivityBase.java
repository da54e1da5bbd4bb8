package com.welmenex.androidapp.view.swipe;

/**
 * An activity that its user can close by swiping from the screen edge.
 */
public interface SwipeBackActivityBase {
    SwipeBackLayout getSwipeBackLayout();

    void setSwipeBackEnable(boolean enable);

    void scrollToFinishActivity();
}
