/*
 * Turns a JS publish-event request into an EventBus event. Only the setSearchKeyword type is
 * supported, and its data field becomes the keyword.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.EventSetSearchKeyword
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bridge.bean.JsPublishEventData
import com.welmenex.androidapp.utils.EventBusUtils
import com.welmenex.androidapp.utils.JsonUtils

/**
 * 事件发布.
 */
class JsPublishEventProcessor : JsBaseProcessor() {
    private fun postSearchKeyword(data: JsPublishEventData) {
        EventBusUtils.postSafely(EventSetSearchKeyword(data.data));
    }

    override fun onProcess(jsBean: JsPlumBean) {
        val data = JsonUtils.fromJson(jsBean.payload, JsPublishEventData::class.java)
        // A payload that fails to parse is answered with a parameter-error failure.
        if (data == null) {
            onFailed(message = "参数错误")
            return
        }
        if ("setSearchKeyword" == data.type) {
            // Success is reported before the event is posted later through post, so the reply does
            // not depend on subscribers.
            onSuccess()
            post { postSearchKeyword(data) }
        } else {
            onFailed("不支持的事件类型: " + data.type)
        }
    }
}
