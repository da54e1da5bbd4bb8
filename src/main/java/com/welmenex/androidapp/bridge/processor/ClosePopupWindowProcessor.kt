/*
 * Asks JsPopupManager, inside post, to dismiss its attached dialogs, then calls onSuccess whether
 * or not any dialog was open.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.module.homepage.JsPopupManager
import com.welmenex.androidapp.bean.JsPlumBean

class ClosePopupWindowProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        post { JsPopupManager.dismissAttachedDialogs() }
        onSuccess()
    }
}
