/*
 * Writes a message from the page into the app log with a web-log tag, then reports success.
 * Otherwise it fails with a parameter error.
 */
package com.welmenex.androidapp.bridge.processor

import com.alibaba.fastjson.JSONObject
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.utils.JsonUtils
import com.ralsavex.welmenex.module.logger.AppLogger

/**
 * @Description: js日志记录
 */
class JsRecordLogProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        val json: JSONObject? = JsonUtils.parseJsonObject(jsBean.payload)
        val message = json?.getString("message")
        // An unparsable payload, a missing message key and an empty string all take the same
        // failure path.
        if (message.isNullOrEmpty()) {
            onFailed(message = "参数错误")
        } else {
            AppLogger.info("", "[WEB日志] {0}", message)
            onSuccess()
        }
    }
}
