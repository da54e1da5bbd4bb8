/*
 * Builds a JSON reply with the device model, Android release, and total RAM and ROM shown in
 * gigabytes, and returns it through onSuccess without reading the request payload.
 */
package com.welmenex.androidapp.bridge.processor

import android.os.Build
import com.alibaba.fastjson.JSONObject
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.utils.ScreenUtils

/**
 * 返回输入手机型号，内存，系统
 */
class JsGetPhoneInfoProcessor : JsBaseProcessor() {

    private fun formatGB(size: Long): String {
        if (size <= 0) return "0G"
        // Bytes are divided by 1024 three times, so 3221225472 gives "3.00G"; zero or negative
        // sizes short-circuit to "0G".
        val result = size / 1024.0f / 1024.0f / 1024.0f
        return String.format("%.2fG", result)
    }

    override fun onProcess(jsBean: JsPlumBean) {
        val jsonObject = JSONObject()
        jsonObject["code"] = "0"
        jsonObject["model"] = Build.MODEL
        jsonObject["pip"] = null
        jsonObject["ram"] = formatGB(ScreenUtils.getTotalRamSize())
        jsonObject["rom"] = formatGB(ScreenUtils.getTotalRomSize())
        jsonObject["system"] = Build.VERSION.RELEASE
        onSuccess(jsonObject)
    }
}
