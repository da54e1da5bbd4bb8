/*
 * Replies to the web page with UrlConstants.getCurrentUrl() serialized to JSON, sent to the
 * callback named in the payload's call_back_func; nothing is queued through post, and an
 * unparsable payload gets no reply.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsMessagePushInfoBean
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.router.UrlConstants
import com.welmenex.androidapp.utils.JsonUtils

/**
 * @desc 获取http请求的header参数等信息
 */
class JsHttpHeaderProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        val jsMessagePushInfoBean = JsonUtils.fromJson(
            jsBean.payload, JsMessagePushInfoBean::class.java
        ) ?: return
        val httpInfoJson = JsonUtils.toJson(UrlConstants.getCurrentUrl())
        proxy.sendCallback(jsMessagePushInfoBean.call_back_func, httpInfoJson)
    }
}
