package com.welmenex.androidapp.view.share;

/**
 * 图片分享场景: 截图分享 / 普通图片分享
 */
public enum ImageShareScene {
    SCREENSHOT,
    COMMON_IMAGE
}
