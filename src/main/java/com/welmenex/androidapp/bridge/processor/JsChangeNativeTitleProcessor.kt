/*
 * Sets the native web title from the title field of a JS bridge payload.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bean.JsTitleBean
import com.welmenex.androidapp.utils.JsonUtils

/**
 * 修改原生标题.
 */
class JsChangeNativeTitleProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        // A payload that fails to parse returns early and leaves the title unchanged.
        val bean = JsonUtils.fromJson(jsBean.payload, JsTitleBean::class.java)?:return
        proxy.setWebTitle(bean.title)
    }
}
