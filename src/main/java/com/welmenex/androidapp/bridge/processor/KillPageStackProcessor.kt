package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsPlumBean

/**
 * Closes the page that hosts the web content.
 */
class KillPageStackProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        activity?.finish()
    }
}
