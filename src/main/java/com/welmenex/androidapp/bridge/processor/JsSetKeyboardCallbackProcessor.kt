/*
 * Registers the page's keyboard callback name on the proxy, read from the payload's callback
 * field.
 */
package com.welmenex.androidapp.bridge.processor

import com.alibaba.fastjson.JSONObject
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.utils.JsonUtils

class JsSetKeyboardCallbackProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        val specialBean = JsonUtils.fromJson(
            jsBean.payload,
            JSONObject::class.java
        )
        
        // An unparsable payload or a missing field stores null.
        proxy.callbacks.setKeyboardCallback(
            specialBean?.getString("callback")
        )
    }
}
