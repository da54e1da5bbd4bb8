/*
 * Legacy numeric codes for activity requests, results and sub-screen types, kept in a companion
 * object so they read as IntentConstants.NAME.
 */
package com.welmenex.androidapp.router

/**
 * Every use gets a deprecation warning; IntentCodes starts its codes at 100000, above all values
 * here.
 */
@Deprecated(message = "使用IntentCodes替代")
class IntentConstants {

    companion object {
        const val RESULT_BIND = 10000
        const val REQUEST_SELLER_TAKE_PHOTOS = 1
        const val REQUEST_TAKEPRODUCTPHOTO = 2
        const val SUB_ACTIVITY_TYPE_CATEGORY = 16

        //跳转H5
        const val SUB_ACTIVITY_TYPE_H5 = 17

        //跳转系统设置
        const val SUB_ACTIVITY_TYPE_SET = 18

        //拍照
        const val RESULT_CAPTURE = 11

        //去登录
        const val RESULT_LOGIN = 12

        const val RESULT_LOGIN_NULL = 13

        const val RESULT_SAVEDATA = 14

        const val RESULT_STARTPHOTO = 15
        private const val RESULT = 0x000
        private const val REQUEST_PREVIEWRODUCTPHOTO = 10
    }
}
