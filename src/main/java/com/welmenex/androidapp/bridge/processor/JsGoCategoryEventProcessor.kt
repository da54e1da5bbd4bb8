/*
 * Opens a native activity for the sourcePath in a JS category payload, doing the work on the UI
 * handler.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsCategoryBean
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.utils.JsonUtils

class JsGoCategoryEventProcessor : JsBaseProcessor() {
    private fun openCategoryEvent(jsBean: JsPlumBean, processor: JsGoCategoryEventProcessor) {
        // A payload that fails to parse is not rejected here, so a null sourcePath is passed on to
        // openNormalActivity.
        val bean = JsonUtils.fromJson(jsBean.payload, JsCategoryBean::class.java)
        IntentRouter.openNormalActivity(processor.activity, bean?.sourcePath)
    }

    override fun onProcess(jsBean: JsPlumBean) {
        UI_HANDLER.post { openCategoryEvent(jsBean, this@JsGoCategoryEventProcessor) }
    }
}
