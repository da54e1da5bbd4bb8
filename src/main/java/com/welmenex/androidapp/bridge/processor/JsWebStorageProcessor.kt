/*
 * Dispatches web storage requests from the page by a numeric action code, each using the memory or
 * persistent store chosen by isMemoryLevel. Every path ends in exactly one onSuccess or onFailed
 * call, made synchronously.
 */
package com.welmenex.androidapp.bridge.processor

import com.alibaba.fastjson.JSONObject
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bridge.bean.JsWebStorageData
import com.welmenex.androidapp.utils.JsonUtils
import com.welmenex.androidapp.utils.WebStorageManager

/**
 * 功能：H5 WebStorage 操作处理器
 * 支持存储：set / get / remove / clear
 * 存储位置：memory（内存）或 persistent（持久化）
 */
class JsWebStorageProcessor : JsBaseProcessor() {

    override fun onProcess(jsBean: JsPlumBean) {
        val data = JsonUtils.fromJson(jsBean.payload, JsWebStorageData::class.java)
        // A missing payload and one that fails isValid get the same failure message.
        if (data == null || !data.isValid) {
            onFailed("参数错误")
            return
        }

        // Action codes map 1 to set, 2 to get, 3 to remove and 4 to clear the whole chosen level;
        // any other code, such as 0 or 5, fails.
        when (data.action) {
            1 -> {
                WebStorageManager.set(data.key, data.value, data.isMemoryLevel)
                onSuccess()
            }
            2 -> {
                val value = WebStorageManager.get(data.key, data.isMemoryLevel)
                val result = JSONObject().apply {
                    put("value", value)
                }
                onSuccess(result)
            }
            3 -> {
                WebStorageManager.remove(data.key, data.isMemoryLevel)
                onSuccess()
            }
            4 -> {
                WebStorageManager.clear(data.isMemoryLevel)
                onSuccess()
            }
            else -> {
                onFailed("不支持的操作")
            }
        }
    }
}
