package com.welmenex.androidapp.module.homepage;

/**
 * description： 首页的状态view
 **/
public interface HomeStateView {

    /**
     * Home page state callbacks; showContent, showEmpty and showError are alternative states for
     * the same area.
     */
    void showContent();
    void showEmpty();
    void showError();
    void hideContent();

    /** The page under it starts or stops scrolling. */
    void onScrollStart();
    void onScrollStop();
}
