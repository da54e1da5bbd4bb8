package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsPlumBean

/**
 * WeChat sign-in is not available to this build; the page is told so.
 */
class WxloginProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        onFailed(null, "未安装微信")
    }
}
