/*
 * Revokes the user's privacy consent and reports success at once, then clears the app's user data
 * after a 1000 ms delay; if clearing throws, the app is quit instead.
 */
package com.welmenex.androidapp.bridge.processor

import android.app.ActivityManager
import android.content.Context
import com.welmenex.androidapp.bean.JsPlumBean
import com.ralsavex.welmenex.module.core.Host
import com.ralsavex.welmenex.module.core.utils.AppUtils
import com.ralsavex.welmenex.module.logger.AppLogger

/**
 * @desc js用户撤回协议
 */
class JsRevokeAgreement : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        AppLogger.logInfo("", "用户撤回隐私协议")
        Host.getPrivacyService().revokePrivacyState()
        postDelay({ clearAppData(this) }, 1000)
        onSuccess()
    }

    private fun clearAppData(processor: JsRevokeAgreement) {
        try {
            // The cast and clearApplicationUserData both sit inside the try, so a failure of
            // either falls back to quitApp.
            val activityManager = processor.application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.clearApplicationUserData()
        } catch (throwable: Throwable) {
            AppUtils.quitApp()
        }
    }
}
