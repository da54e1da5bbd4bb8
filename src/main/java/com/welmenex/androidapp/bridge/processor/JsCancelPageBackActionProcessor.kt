/*
 * Clears the host's back confirmation callback by setting it to null, then always replies to JS
 * with success and code 0.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bridge.bean.JsZzResultData

/**
 * Clears the page's go-back confirmation callback.
 */
class JsCancelPageBackActionProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        proxy.getHost().setBackConfirmCallback(null)
        val data = JsZzResultData()
        data.msg = "成功"
        data.code = 0
        onSuccess(data)
    }
}
