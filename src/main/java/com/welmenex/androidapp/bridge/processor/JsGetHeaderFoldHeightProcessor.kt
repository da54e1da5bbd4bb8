/*
 * Sends the page a fold height computed from UrlConstants values, as a string.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.router.UrlConstants
import com.welmenex.androidapp.utils.NumberUtils

class JsGetHeaderFoldHeightProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        // Screen height minus header height, minus what NumberUtils.scaleValue returns for the
        // header height with 3.0.
        val height =
            UrlConstants.screenHeight - UrlConstants.headerHeight - NumberUtils.scaleValue(
                UrlConstants.headerHeight.toDouble(), 3.0
            )
        proxy.sendCallback(jsBean.callback, height.toString())
    }
}
