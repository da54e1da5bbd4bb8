package com.welmenex.androidapp.bridge.processor

import com.alibaba.fastjson.JSONObject
import com.welmenex.androidapp.utils.DensityUtils
import com.welmenex.androidapp.utils.ScreenUtils
import com.welmenex.androidapp.bean.JsPlumBean

/**
 * Tells the page where its WebView starts on screen and how tall the status bar is.
 */
class JsGetTopWebContainerInfoProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        post {
            val location = IntArray(2)
            proxy.webView?.getLocationOnScreen(location)
            val info = JSONObject()
            info["top"] = DensityUtils.pxToDp(location[1].toFloat())
            info["statusBarHeight"] = DensityUtils.pxToDp(ScreenUtils.getStatusBarHeight().toFloat())
            onSuccess(info)
        }
    }
}
