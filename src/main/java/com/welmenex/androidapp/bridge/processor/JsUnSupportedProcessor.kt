/*
 * Fails every call routed here with a fixed message followed by the WebView's current URL.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsPlumBean

/**
 * 默认响应类.
 */
class JsUnSupportedProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        val webView = proxy.webView
        onFailed(message = "不支持该桥\n" + webView?.url)
    }
}
