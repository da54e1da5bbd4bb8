/*
 * Lists the pages an image share can start from; only PRODUCT_INFO is defined.
 */
package com.welmenex.androidapp.view.share;

/**
 * 发起图片分享的页面，用于埋点
 */
public enum ImageShareTrackPage {
    PRODUCT_INFO
}
