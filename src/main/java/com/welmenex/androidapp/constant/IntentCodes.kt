/*
 * Integer request and result codes for activity navigation, grouped so callers use named constants
 * instead of raw numbers.
 */
package com.welmenex.androidapp.constant

object IntentCodes {

    object Request2 {
        /**
         * 拍摄
         */
        const val CAPTURE = 100000

        /**
         * 从新旧程度界面进入媒体预览
         */
        const val CONDITION_LEVEL_FLAW_TO_MEDIA_VIEW = 100001

        /**
         * 从商品瑕疵界面进入新旧程度界面
         */
        const val PRODUCT_FLAW_TO_CONDITION_LEVEL = 100002

        /**
         * 从商品瑕疵界面进入媒体预览
         */
        const val PRODUCT_FLAW_TO_MEDIA_VIEW = 100003

        /**
         * webview选择文件
         */
        const val WEBVIEW_CHOOSE_FILES = 100004
    }

    /**
     * Result codes 100000 and 100001 repeat values from Request2, so a result code must only be
     * compared with other Result2 values, never with request codes.
     */
    object Result2 {
        /**
         * 新旧程度界面返回
         */
        const val CONDITION_LEVEL = 100000

        /**
         * 媒体预览界面返回
         */
        const val PRODUCT_MEDIA_VIEW = 100001
    }
}
