/*
 * Registers the JS function named in the payload's call_back_func as the host page's back
 * confirmation callback. A payload that does not parse is ignored, and no reply is sent in either
 * case.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsBackMakeSureBean
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.utils.JsonUtils

class JsGoBackConfirmProcessor : JsBaseProcessor() {

    override fun onProcess(jsBean: JsPlumBean) {

        val bean = JsonUtils.fromJson(
            jsBean.payload,
            JsBackMakeSureBean::class.java
        ) ?: return

        proxy.getHost().setBackConfirmCallback(bean.call_back_func)
    }
}
