/*
 * Handles a web page request to open a WeChat mini program for payment. onProcess hands the
 * payload to a task given to post, and that task checks that WeChat is installed, parses the
 * payload into a JsMiniAppBean and passes it to MiniAppPayManager with WxMiniPayHandler. The
 * handler runs on the main looper and relays each payment result back to the page through the
 * proxy. Because the proxy is held only weakly, results that arrive after the proxy is gone are
 * dropped.
 */
package com.welmenex.androidapp.bridge.processor

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.welmenex.androidapp.R
import com.welmenex.androidapp.bean.JsMiniAppBean
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bean.MIniProgramPayCallbackBean
import com.welmenex.androidapp.bridge.JsProcessProxy
import com.welmenex.androidapp.module.pay.MiniAppPayManager
import com.welmenex.androidapp.utils.JsonUtils
import com.welmenex.androidapp.utils.ToastUtils
import com.welmenex.androidapp.wxapi.WeChatApiManager
import java.lang.ref.WeakReference

/**
 * 拉起小程序  h5拉起微信小程序支付专用
 */
class JsWxMiniPayProcessor : JsBaseProcessor() {
    /**
     * Built on first use from the proxy at that moment, then reused by every later launch from
     * this processor instance.
     */
    private val wxMiniPayHandler: WxMiniPayHandler by lazy {
        WxMiniPayHandler(
            proxy
        )
    }

    override fun onProcess(jsBean: JsPlumBean) {
        var jsonMsg: String? = jsBean.payload
        // A null or empty payload ends the request without any callback to the page.
        if (jsonMsg.isNullOrEmpty()) {
            return
        }
        post {
            launchMiniProgram(this, jsonMsg)
        }
    }

    /**
     * 负责拉起小程序逻辑,h5拉起微信小程序支付专用
     */
    private fun launchMiniProgram(processor: JsWxMiniPayProcessor, jsonMsg: String) {
        //判断是否安装了微信
        if (!WeChatApiManager.getInstance().isWXAppInstalled) {
            // With WeChat missing, the user sees a toast and the page receives no callback.
            ToastUtils.showLongToast(application.getString(R.string.install_weixin))
            return
        }
        // If parsing fails, bean can be null, and it is still passed on to MiniAppPayManager as
        // is.
        val bean: JsMiniAppBean? =
            JsonUtils.parseObject(jsonMsg, JsMiniAppBean::class.java)
        MiniAppPayManager.getInstance().startMiniAppPay(wxMiniPayHandler, bean)
    }

    /**
     * 回调处理类
     *
     * @param proxy 代理类
     */
    class WxMiniPayHandler(proxy: JsProcessProxy) :
        Handler(Looper.getMainLooper()) {
        /**
         * Weak reference, so a message still queued in this handler does not keep the proxy alive.
         */
        private var weakReference: WeakReference<JsProcessProxy>

        init {
            weakReference = WeakReference(proxy)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val proxy: JsProcessProxy = weakReference.get() ?: return
            val `object` = msg.obj
            if (`object` is MIniProgramPayCallbackBean) {
                // Only a MIniProgramPayCallbackBean with non-empty params produces a callback; the
                // params string is parsed as JSON and sent under the bean's callBack name.
                if (!TextUtils.isEmpty(`object`.params)) {
                    val jsonObject = JsonUtils.parseJson(`object`.params)
                    proxy.sendCallback(`object`.callBack, jsonObject)
                }
            }
        }
    }
}
