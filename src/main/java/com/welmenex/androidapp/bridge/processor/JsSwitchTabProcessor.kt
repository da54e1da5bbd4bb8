/*
 * Parses the bridge payload as a JsSwitchType and posts that object on the default EventBus, where
 * JsSwitchType subscribers such as the home screen pick it up. A payload that does not parse gets
 * a failure answer and nothing is posted.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsSwitchType
import com.welmenex.androidapp.utils.JsonUtils
import org.greenrobot.eventbus.EventBus
import com.welmenex.androidapp.bean.JsPlumBean

/**
 * The home screen switches tab on this event.
 */
class JsSwitchTabProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        val type = JsonUtils.fromJson(jsBean.payload, JsSwitchType::class.java)
        if (type == null) {
            onFailed(null, "参数错误")
            return
        }
        // Success is answered only after post returns, so it never precedes the event being handed
        // to EventBus.
        EventBus.getDefault().post(type)
        onSuccess()
    }
}
