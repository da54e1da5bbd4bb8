/*
 * Sends the clipboard's current text and its timestamp to the page as a JSON object. Any exception
 * thrown becomes a failure result.
 */
package com.welmenex.androidapp.bridge.processor

import android.os.Build
import android.util.Base64
import com.alibaba.fastjson.JSONObject
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.utils.AppContextHolder

/**
 * @Description: 读取剪贴板信息
 */
class JsReadClipboardProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        try {

            val value: String = AppContextHolder.getClipboardText().toString()
            // ClipDescription's timestamp exists only from API 26. Older devices, or a missing
            // description, report time 0.
            val time: Long = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AppContextHolder.getClipDescription()?.timestamp ?: 0L
            } else 0L

            val data = JSONObject().apply {
                put("time", time)
                // The text is Base64 with the URL-safe alphabet and no line breaks, so it travels
                // as a plain JSON string.
                put("text", Base64.encodeToString(value.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP))
            }
            onSuccess(data)
        } catch (e: Exception) {
            onFailed(message = e.message ?: "失败")
        }
    }
}
