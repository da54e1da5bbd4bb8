/*
 * Opens a Q&A detail screen when the page asks. A payload that does not parse is dropped quietly,
 * and nothing is reported back to the page.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bean.JsQaDetailBean
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.utils.JsonUtils

/**
 * @Description: js调用，打开问答详情
 */
class JsGoQADetailProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        val bean = JsonUtils.fromJson(jsBean.payload, JsQaDetailBean::class.java) ?: return
        IntentRouter.openQaDetail(activity, bean.qaId, bean.sourcePath, "", bean.track_id)
    }
}
