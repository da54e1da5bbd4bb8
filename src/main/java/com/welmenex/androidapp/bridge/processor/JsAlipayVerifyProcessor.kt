package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsPlumBean

/**
 * Alipay verification is not available to this build; the page is told so.
 */
class JsAlipayVerifyProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        onFailed(null, "未安装支付宝")
    }
}
