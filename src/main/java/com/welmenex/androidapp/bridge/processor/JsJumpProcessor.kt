package com.welmenex.androidapp.bridge.processor

import com.alibaba.fastjson.JSONObject
import com.welmenex.androidapp.utils.JsonUtils
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.router.IntentRouter

/**
 * Opens the page that the payload's url names, with IntentRouter's URL opener (welmenex://, http(s) and path URLs).
 */
class JsJumpProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        val url = JsonUtils.fromJson(jsBean.payload, JSONObject::class.java)?.getString("url")
        val host = activity
        if (url.isNullOrEmpty() || host == null) {
            onFailed(null, "参数错误")
            return
        }
        IntentRouter.openUrl(host, url)
        onSuccess()
    }
}
