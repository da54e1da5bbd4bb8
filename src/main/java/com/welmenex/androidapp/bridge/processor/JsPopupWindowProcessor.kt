/*
 * Shows a popup requested by JS by handing JsPopupManager the call's callback, the proxy, the
 * activity and the parsed bean.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bean.JsPopupWindowBean
import com.welmenex.androidapp.module.homepage.JsPopupManager
import com.welmenex.androidapp.utils.JsonUtils

/**
 * 弹窗.
 */
class JsPopupWindowProcessor : JsBaseProcessor() {
    private fun showPopupWindow(
        jsBean: JsPlumBean,
        processor: JsPopupWindowProcessor,
        bean: JsPopupWindowBean?
    ) {
        JsPopupManager.popup(
            jsBean.callback,
            processor.proxy,
            processor.activity,
            bean
        )
    }

    override fun onProcess(jsBean: JsPlumBean) {
        // The payload is parsed now, but showing waits for JsPopupManager's delay. A null bean
        // from a failed parse is still passed to popup.
        val bean = JsonUtils.fromJson(
            jsBean.payload,
            JsPopupWindowBean::class.java
        )
        postDelay(
                { showPopupWindow(jsBean, this@JsPopupWindowProcessor, bean) }, JsPopupManager.getDelayPopupMills()
        )
    }
}
