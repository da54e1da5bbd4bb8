/*
 * Closes the host task through finishAffinity; no callback is sent.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsPlumBean

class JsExitAppProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        activity?.finishAffinity()
    }
}
