/*
 * Shows a short toast with the payload's message field and reports success. If the payload has no
 * non-empty message, it reports a parameter error instead.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.utils.JsonUtils
import com.welmenex.androidapp.utils.ToastUtils

class JsToastProcessor : JsBaseProcessor() {

    override fun onProcess(jsBean: JsPlumBean) {
        val toastRaw = JsonUtils.parseObject(jsBean.payload)
        // A payload that fails to parse gives a null object and so a null message, which takes the
        // error branch.
        val message = toastRaw?.getString("message")
        if (message.isNullOrEmpty()) {
            onFailed(null, "参数错误")
        } else {
            ToastUtils.showShortToast(message)
            onSuccess()
        }
    }
}
