/*
 * Adds the request's callback name to the page state's on-show callback set; a request with a null
 * or empty callback is ignored.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsPlumBean

/**
 * 用于异动监听
 */
class JsOnShowProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        val jsCallback = jsBean.callback
        if (jsCallback.isNullOrEmpty()) {
            return
        }
        val callbackSet = proxy.pageState.onShowCallbacks()
        callbackSet.add(jsCallback)
    }
}
