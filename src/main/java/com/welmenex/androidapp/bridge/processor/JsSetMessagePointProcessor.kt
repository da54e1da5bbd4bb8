/*
 * Turns the page's payload into an EventBus message and publishes it through
 * EventBusUtils.postSafely on a deferred post.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.EventBusMsgBean
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.utils.EventBusUtils
import com.welmenex.androidapp.utils.JsonUtils

class JsSetMessagePointProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        // A payload that does not parse is dropped before anything is posted.
        val eventBusMsgBean = JsonUtils.fromJson(
            jsBean.payload,
            EventBusMsgBean::class.java
        ) ?: return
        
        post { postEventBusMsg(eventBusMsgBean) }
    }
    
    /**
     * 发送EventBus消息
     */
    private fun postEventBusMsg(eventBusMsgBean: EventBusMsgBean) {
        EventBusUtils.postSafely(eventBusMsgBean)
    }
}
