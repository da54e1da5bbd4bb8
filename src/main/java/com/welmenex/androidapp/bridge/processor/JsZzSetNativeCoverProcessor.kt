/*
 * Applies H5-supplied cover data to the native header. A payload that parses to null reports
 * failure with a parameter-error message. Otherwise, inside post, the proxy sets the cover and
 * success is reported with code "0".
 */
package com.welmenex.androidapp.bridge.processor

import com.alibaba.fastjson.JSONObject
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bridge.bean.JsNativeCoverData
import com.welmenex.androidapp.utils.JsonUtils

/**
 * 该方法用于H5覆盖原生
 */
class JsZzSetNativeCoverProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        val coverBean = JsonUtils.parseJson(jsBean.payload, JsNativeCoverData::class.java)
        if (coverBean == null) {
            val json = JSONObject()
            json.put("code", "-1")
            onFailed(null, "参数错误")
            return
        }
        post {
            proxy.setNativeHeaderCover(coverBean)
            val json = JSONObject()
            json.put(
                "code",
                "0"
            )
            onSuccess(json)
        }
    }
}
