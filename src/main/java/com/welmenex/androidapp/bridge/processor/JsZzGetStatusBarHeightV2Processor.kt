/*
 * Answers a page's status-bar height query with both a dp value from DensityUtils.pxToDp and the
 * raw pixel height.
 */
package com.welmenex.androidapp.bridge.processor

import com.alibaba.fastjson.JSONObject
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.utils.DensityUtils
import com.welmenex.androidapp.utils.JsonUtils
import com.welmenex.androidapp.utils.ScreenUtils

class JsZzGetStatusBarHeightV2Processor : JsBaseProcessor() {

    override fun onProcess(jsBean: JsPlumBean) {
        val payload = JsonUtils.fromJson(jsBean.payload, JSONObject::class.java)
        val callback = payload?.getString("callback")
        // Fails when the payload is missing or its callback is null or empty; the callback value
        // is used only for this check.
        if (callback.isNullOrEmpty()) {
            onFailed(null, "参数错误")
            return
        }
        val height = ScreenUtils.getStatusBarHeight()
        val jsonObject = JSONObject()
        jsonObject["code"] = "0"
        jsonObject["msg"] = "获取成功"
        jsonObject["height"] = DensityUtils.pxToDp(height.toFloat())
        jsonObject["pixelHeight"] = height
        onSuccess(jsonObject)
    }
}
