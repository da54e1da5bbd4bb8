/*
 * Reports whether the privacy terms were agreed: the host privacy service's Boolean is stored as
 * the string "true" or "false" in JsGetPrivacyData and sent as JSON to the request's callback.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bridge.bean.JsGetPrivacyData
import com.welmenex.androidapp.utils.JsonUtils
import com.ralsavex.welmenex.module.core.Host

/**
 * js 获取隐私协议是否已经同意
 */
class JsGetPrivacyStateProcessor : JsBaseProcessor() {

    override fun onProcess(jsBean: JsPlumBean) {
        val data = JsGetPrivacyData()
        data.agreed = Host.getPrivacyService().isPrivacyAgreed().toString()
        proxy.sendCallback(jsBean.callback, JsonUtils.toJson(data))
    }
}
