package com.welmenex.androidapp.module.h5;

import android.webkit.WebView;

/**
 * Callbacks for load failure and load finish of a child web view.
 */
public interface ChildWebListener {
    /**
     * 处理子web加载失败
     *
     * @param errorCode
     * @param description
     * @param failingUrl
     */
    void onChildReceiveError(WebView view, int errorCode, String description, String failingUrl);

    /**
     * 处理子web加载完成
     */
    void onChildPageFinished(WebView view, String url);
}
