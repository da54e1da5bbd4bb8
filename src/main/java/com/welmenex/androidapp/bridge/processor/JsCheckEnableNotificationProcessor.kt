/*
 * Answers the page's question of whether the app may show notifications, using the payload only to
 * find which callback to call.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsMessagePushInfoBean
import com.welmenex.androidapp.bean.JsPlumBean
import androidx.core.app.NotificationManagerCompat
import com.welmenex.androidapp.utils.JsonUtils

/**
 * @Description: 检查推送通知状态
 */
class JsCheckEnableNotificationProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        val bean = JsonUtils.fromJson(jsBean.payload, JsMessagePushInfoBean::class.java)
        bean?.let {
            // The result goes back as the string "true" or "false". If the payload does not parse,
            // no callback is sent.
            proxy.sendCallback(it.call_back_func, NotificationManagerCompat.from(application).areNotificationsEnabled().toString())
        }
    }
}
