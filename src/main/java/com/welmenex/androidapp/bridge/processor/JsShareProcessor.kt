package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsPlumBean

/**
 * Served by JsShareInfoProcessor.
 */
class JsShareProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        JsShareInfoProcessor().process(jsBean, activity, proxy)
    }
}
