/*
 * Opens the platform's application-details settings screen for the hosting activity's own package,
 * then answers success. When no activity is attached it returns without answering at all.
 */
package com.welmenex.androidapp.bridge.processor

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.welmenex.androidapp.bean.JsPlumBean

/**
 * Opens the system settings page of this app.
 */
class OpenSystemSettingsProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        val host = activity ?: return
        host.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + host.packageName)))
        onSuccess()
    }
}
