/*
 * Stores the payload's value under its key in the shared "com.plum.web.storage.zz" store, so the
 * get processor can read it later. The reply carries code "0" when putString reports success, and
 * "-1" when the key is empty or the write fails.
 */
package com.welmenex.androidapp.bridge.processor

import com.alibaba.fastjson.JSONObject
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.utils.JsonUtils
import com.welmenex.androidapp.utils.SharedPrefsHelper

/**
 * 存储个人数据
 *
 */
class JsZzSetStoreItemProcessor : JsBaseProcessor() {
    private val preUtils by lazy { SharedPrefsHelper("com.plum.web.storage.zz") }


    override fun onProcess(jsBean: JsPlumBean) {
        val jsonObject: JSONObject? =
            JsonUtils.parseObject(jsBean.payload, JSONObject::class.java)
        val key = jsonObject?.getString("key")
        // A missing value becomes an empty string, so the payload {"key":"a"} stores "" under "a".
        // A later get on "a" then returns code "0" with an empty value, not a failure.
        val value = jsonObject?.getString("value") ?: ""
        if (key.isNullOrEmpty()) {
            val returnJsonObject: JSONObject =
                JSONObject()
            returnJsonObject.put("code", "-1")
            onFailed(returnJsonObject, "操作失败，KEY为空")
        } else {
            // The Boolean from putString alone picks between the success and failure replies.
            val isSuc = preUtils.putString(key, value)
            if (isSuc) {
                val returnJsonObject: JSONObject =
                    JSONObject()
                returnJsonObject.put("code", "0")
                onSuccess(returnJsonObject, "操作成功")
            } else {
                val returnJsonObject: JSONObject =
                    JSONObject()
                returnJsonObject.put("code", "-1")
                onFailed(returnJsonObject, "操作失败")
            }
        }
    }

}
