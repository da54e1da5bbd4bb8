package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsPlumBean

/**
 * Answers the home tab index the page is shown under.
 */
class OnHomeTabSelectProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        onSuccess(proxy.pageState.homeTabIndex)
    }
}
