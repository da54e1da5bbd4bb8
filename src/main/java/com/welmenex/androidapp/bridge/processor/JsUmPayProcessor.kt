/*
 * Takes a payment request from the web bridge and hands it to MiniAppPayManager.payWithUm, but
 * first checks that WeChat or Alipay is installed when the payload asks for that app. Results come
 * back to a lazily created main-looper handler, which forwards them to the page. Only a null
 * payload is rejected before the work is posted.
 */
package com.welmenex.androidapp.bridge.processor

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.welmenex.androidapp.R
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bean.Paybean
import com.welmenex.androidapp.bridge.JsProcessProxy
import com.welmenex.androidapp.module.pay.MiniAppPayManager
import com.welmenex.androidapp.utils.JsonUtils
import com.welmenex.androidapp.utils.ToastUtils
import com.welmenex.androidapp.wxapi.WeChatApiManager
import com.ralsavex.welmenex.module.core.utils.AppUtils
import java.lang.ref.WeakReference

/**
 * UmPay 支付
 *
 */
class JsUmPayProcessor : JsBaseProcessor() {

    private val umPayHandler by lazy { UmPayHandler(proxy) }

    override fun onProcess(jsBean: JsPlumBean) {
        val payload = jsBean.payload ?: return
        post { doUmPay(payload) }
    }

    private fun doUmPay(payload: String) {
        var paybean = JsonUtils.fromJson(payload, Paybean::class.java)
        // A null paybean makes both flags false, and so does a payType such as "unionpay"; in both
        // cases the request goes straight to payWithUm with no install check.
        val requestWxApi = paybean?.payType == "wechat"
        val requestAliPay = paybean?.payType == "alipay"
        if (requestWxApi && !WeChatApiManager.getInstance().isWXAppInstalled) {
            ToastUtils.showLongToast(application.getString(R.string.install_weixin))
        } else if (requestAliPay && !AppUtils.isAliPayInstalled()) {
            ToastUtils.showLongToast(application.getString(R.string.install_alipay))
        } else {
            MiniAppPayManager.getInstance().payWithUm(
                umPayHandler,
                "04",
                paybean,
                activity
            )
        }
    }

    class UmPayHandler(proxy: JsProcessProxy) : Handler(Looper.getMainLooper()) {
        private val weakReference: WeakReference<JsProcessProxy> = WeakReference(proxy)

        /**
         * Every message sends a callback first, using "" when msg.obj is null. Codes -1 and -2
         * also show a toast, and any other code, such as 0, gets only the callback.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val proxy = weakReference.get() ?: return
            val result = msg.obj?.toString() ?: ""
            proxy.sendCallback(result, msg.what.toString())
            when (msg.what) {
                -1 -> {
                    ToastUtils.showShortToast("取消支付")
                }
                -2 -> {
                    ToastUtils.showShortToast("支付失败")
                }
            }
        }
    }
}
