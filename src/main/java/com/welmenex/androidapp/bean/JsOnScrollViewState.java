/*
 * Holds a scroll view state string and reports whether it equals the literal "show".
 */
package com.welmenex.androidapp.bean;

/**
 * 描述: 获取Webview 当前滑动状态
 */

public class JsOnScrollViewState {
    String scrollViewState;

    public String getScrollViewState() {
        return scrollViewState;
    }

    public boolean isShowing() {
        // Exact, case-sensitive match, so null or "Show" gives false.
        return "show".equals(scrollViewState);
    }

    public void setScrollViewState(String scrollViewState) {
        this.scrollViewState = scrollViewState;
    }
}
