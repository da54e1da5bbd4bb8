/*
 * Replies at once to the page's callback with a JSON object whose index field holds
 * UrlConstants.FmType, without posting or checking the activity.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsClientGroupBean
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.router.UrlConstants
import com.welmenex.androidapp.utils.JsonUtils

/**
 * 获取ab组
 */
class JsGetAbGroupProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        val bean = JsClientGroupBean().apply { index = UrlConstants.FmType }
        val abGroup = JsonUtils.toJson(bean)
        
        proxy.sendCallback(jsBean.callback, abGroup)
    }
}
