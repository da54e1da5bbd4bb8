/*
 * Removes the payload's key from the shared "com.plum.web.storage.zz" store and replies with only
 * a code. Unlike the get processor, this reply does not echo the key.
 */
package com.welmenex.androidapp.bridge.processor

import com.alibaba.fastjson.JSONObject
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.utils.JsonUtils
import com.welmenex.androidapp.utils.SharedPrefsHelper

/**
 * 移除个人存储数据
 *
 */
class JsZzRemoveStoreItemProcessor : JsBaseProcessor() {
    private val preUtils by lazy { SharedPrefsHelper("com.plum.web.storage.zz") }


    override fun onProcess(jsBean: JsPlumBean) {
        val jsonObject: JSONObject? =
            JsonUtils.parseObject(jsBean.payload, JSONObject::class.java)
        val key = jsonObject?.getString("key")
        // A payload that does not parse gives a null key and ends up here.
        if (key.isNullOrEmpty()) {
            val returnJsonObject: JSONObject =
                JSONObject()
            returnJsonObject.put("code", "-1")
            onFailed(returnJsonObject, "操作失败，KEY为空")
        } else {
            // Failure needs both that the key exists and that remove returns false. A key that was
            // never stored skips remove and reports success, so removing "a" twice gives code "0"
            // both times.
            if (preUtils.hasKey(key) && !preUtils.remove(key)) {
                val returnJsonObject: JSONObject =
                    JSONObject()
                returnJsonObject.put("code", "-1")
                onFailed(returnJsonObject, "操作失败")
            } else {
                val returnJsonObject: JSONObject =
                    JSONObject()
                returnJsonObject.put("code", "0")
                onSuccess(returnJsonObject, "操作成功")
            }
        }

    }

}
