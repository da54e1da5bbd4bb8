/*
 * Replies to JS with a JSON object holding code "0" and the network type from NetworkUtils2, sent
 * through onSuccess; nothing in the request is read.
 */
package com.welmenex.androidapp.bridge.processor

import com.alibaba.fastjson.JSONObject
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.utils.NetworkUtils2

/**
 * 返回网络及运营商信息
 */
class JsGetNetworkAndCarrierProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        val jsonObject = JSONObject()
        jsonObject["code"] = "0"
        jsonObject["netWorkType"] = NetworkUtils2.getNetworkType()
        onSuccess(jsonObject)
    }
}
