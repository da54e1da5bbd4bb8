/*
 * Sends the page the status bar height in dp as a string, converted from px by DensityUtils,
 * straight through sendCallback.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.utils.DensityUtils
import com.welmenex.androidapp.utils.ScreenUtils
import com.welmenex.androidapp.bean.JsPlumBean

class JsGetStatusBarHeightProcessor2 : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        proxy.sendCallback(jsBean.callback, DensityUtils.pxToDp(ScreenUtils.getStatusBarHeight().toFloat()).toString())
    }
}
