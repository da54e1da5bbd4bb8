package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsPlumBean

/**
 * Served by JsWeChatServiceProcessor.
 */
class JsOpenWXServiceProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        JsWeChatServiceProcessor().process(jsBean, activity, proxy)
    }
}
