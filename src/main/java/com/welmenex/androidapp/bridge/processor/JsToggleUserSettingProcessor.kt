/*
 * Stores a user setting sent by JS in AbTestConfig's user settings map under its key, then posts
 * the bean's event.
 */
package com.welmenex.androidapp.bridge.processor

import android.text.TextUtils
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bean.UserSettingsBean
import com.welmenex.androidapp.utils.JsonUtils
import com.welmenex.androidapp.utils.SettingsHelper.AbTestConfig
import com.ralsavex.welmenex.module.logger.AppLogger

/**
 * 用户个人配置变更指令.
 */
class JsToggleUserSettingProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        val bean = JsonUtils.fromJson(jsBean.payload, UserSettingsBean::class.java)
            ?: return
        // The whole bean is logged as JSON before the key is checked.
        AppLogger.log("", "用户设置变更: {0}", JsonUtils.toJson(bean))
        // A null or empty key skips both storing and the event; a repeated key replaces the
        // earlier bean.
        if (!TextUtils.isEmpty(bean.key)) {
            AbTestConfig.getUserSettings()[bean.key!!] = bean
            bean.postEvent()
        }
    }
}
