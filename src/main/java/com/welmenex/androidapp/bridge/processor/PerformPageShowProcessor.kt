package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsPlumBean

/**
 * Runs the page's onShow callbacks as if the page had come back to the front.
 */
class PerformPageShowProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        proxy.onResume(activity)
    }
}
