package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsPlumBean

/**
 * Served by JsUnSupportedProcessor.
 */
class JsSetLocalDataProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        JsUnSupportedProcessor().process(jsBean, activity, proxy)
    }
}
