package com.welmenex.androidapp.bridge.processor

import android.content.Intent
import android.net.Uri
import com.alibaba.fastjson.JSONObject
import com.welmenex.androidapp.utils.JsonUtils
import com.welmenex.androidapp.bean.JsPlumBean

/**
 * Opens the in-app page that the payload's url names.
 */
class JsJumpProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        val url = JsonUtils.fromJson(jsBean.payload, JSONObject::class.java)?.getString("url")
        val host = activity
        if (url.isNullOrEmpty() || host == null) {
            onFailed(null, "参数错误")
            return
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(host.packageName)
        if (intent.resolveActivity(host.packageManager) == null) {
            onFailed(null, "页面不存在")
        } else {
            host.startActivity(intent)
            onSuccess()
        }
    }
}
