/*
 * When the web page sends a payload, starts a WeChat login authorization tagged "plum_bind" and
 * stores the parsed bind info on the web host; a null payload does nothing.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bean.JsWxBind
import com.welmenex.androidapp.utils.JsonUtils
import com.welmenex.androidapp.wxapi.WeChatApiManager

/**
 * 说明:h5调用通知
 */
class JsWechatBindProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        jsBean.payload?.let {
            WeChatApiManager.getInstance().sendLoginAuth("plum_bind")
            proxy.webHost.jsWeChatBindInfo = JsonUtils.fromJson(it, JsWxBind::class.java)
        }
    }
}
