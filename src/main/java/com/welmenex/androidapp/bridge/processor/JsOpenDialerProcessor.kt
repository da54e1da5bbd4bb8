/*
 * Opens the phone dialer for a number sent from JS. onProcess rejects an unparsable payload, an
 * empty tel, or a tel not starting with "tel:", reporting each through onFailed with the whole
 * request as JSON. A valid value goes through doCall, which defers dialNumber via post.
 */
package com.welmenex.androidapp.bridge.processor

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bridge.bean.JsOpenDialerEvent
import com.welmenex.androidapp.utils.JsonUtils
import java.util.Locale

class JsOpenDialerProcessor : JsBaseProcessor() {

    companion object {
        const val TEL_SCHEMA_PREFIX = "tel:"
    }

    private fun doCall(content: String) {
        post { dialNumber(content) }
    }

    private fun dialNumber(content: String) {
        try {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(content))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // If activity is null, the !! throws, and that exception is caught below and reported
            // through onFailed.
            activity!!.startActivity(intent)
            onSuccess()
        } catch (e: Exception) {
            onFailed(message = "客户端处理异常: $e")
        }
    }

    override fun onProcess(jsBean: JsPlumBean) {
        // 解析、判空、null检查
        val callEvent = JsonUtils.fromJson(jsBean.payload, JsOpenDialerEvent::class.java)
        if (callEvent == null || TextUtils.isEmpty(callEvent.tel)) {
            val jsonString = JsonUtils.toJson(jsBean)
            onFailed(message = "JS侧传入的Payload数据非法: $jsonString")
            return
        }

        // The lowercased string is also what gets dialled, so "TEL:123" passes the check and dials
        // "tel:123".
        val schema = callEvent.tel!!.lowercase(Locale.getDefault())
        if (!schema.startsWith(TEL_SCHEMA_PREFIX)) {
            val jsonString = JsonUtils.toJson(jsBean)
            onFailed(message = "JS侧传入的Schema非法: $jsonString")
            return
        }

        doCall(schema)
    }
}
