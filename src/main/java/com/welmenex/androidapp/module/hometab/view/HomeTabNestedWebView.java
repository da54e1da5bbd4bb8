package com.welmenex.androidapp.module.hometab.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The home tab's H5 page: a WebView that takes part in nested scrolling with the tab around it.
 */
public class HomeTabNestedWebView extends WebView {

    public HomeTabNestedWebView(Context context) {
        this(context, null);
    }

    public HomeTabNestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }

    public boolean isScrollEnabled() {
        return isNestedScrollingEnabled();
    }
}
