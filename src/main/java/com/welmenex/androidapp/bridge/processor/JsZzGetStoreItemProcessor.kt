/*
 * Reads one string for the payload's key from the SharedPrefsHelper store
 * "com.plum.web.storage.zz", the same store name used by the set and remove processors. Every
 * reply echoes the key. A hit returns code "0" with the value, and an empty or unknown key returns
 * code "-1".
 */
package com.welmenex.androidapp.bridge.processor

import com.alibaba.fastjson.JSONObject
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.utils.JsonUtils
import com.welmenex.androidapp.utils.SharedPrefsHelper

/**
 * 获取个人存储数据
 *
 */
class JsZzGetStoreItemProcessor : JsBaseProcessor() {
    private val preUtils by lazy { SharedPrefsHelper("com.plum.web.storage.zz") }

    override fun onProcess(jsBean: JsPlumBean) {
        val jsonObject: JSONObject? =
            JsonUtils.parseObject(jsBean.payload, JSONObject::class.java)
        // If the payload does not parse, jsonObject is null, so key is null and is handled as
        // empty.
        val key = jsonObject?.getString("key")
        val returnJsonObject: JSONObject =
            JSONObject()
        returnJsonObject.put("key", key)
        if (key.isNullOrEmpty()) {
            returnJsonObject.put("code", "-1")
            onFailed(returnJsonObject, "操作失败，KEY为空")
        } else {
            // hasKey is checked before reading, so a stored empty string returns code "0", while a
            // missing key fails instead of falling back to the "" default.
            if (preUtils.hasKey(key)) {
                returnJsonObject.put("code", "0")
                returnJsonObject.put("value", preUtils.getString(key, ""))
                onSuccess(returnJsonObject, "操作成功")
            } else {
                returnJsonObject.put("code", "-1")
                onFailed(returnJsonObject, "操作失败，KEY不存在")
            }
        }

    }

}
