/*
 * Opens a WeChat customer service chat for the URL in the payload, from a task posted to
 * UI_HANDLER; if parsing fails, the call still happens with a null URL.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bean.JsWeChatServiceBean
import com.welmenex.androidapp.utils.JsonUtils
import com.welmenex.androidapp.wxapi.WeChatApiManager

class JsWeChatServiceProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        UI_HANDLER.post { openWeChatService(jsBean) }
    }

    private fun openWeChatService(jsBean: JsPlumBean) {
        val bean = JsonUtils.fromJson(jsBean.payload, JsWeChatServiceBean::class.java)
        WeChatApiManager.getInstance()
            .openCustomerServiceChat(bean?.url, false, null)
    }
}
