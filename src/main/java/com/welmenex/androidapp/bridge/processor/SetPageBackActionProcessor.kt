package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsPlumBean

/**
 * Served by JsGoBackConfirmProcessor.
 */
class SetPageBackActionProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        JsGoBackConfirmProcessor().process(jsBean, activity, proxy)
    }
}
