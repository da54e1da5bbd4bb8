/*
 * Takes a payment request from the web bridge, reads "payType" from its JSON payload and starts a
 * WeChat or Alipay payment through MiniAppPayManager, or shows an install prompt when that app is
 * missing. The result comes back as a Message to one of two main-looper handlers, each built
 * lazily from the processor's proxy. Each handler passes the result text and a status code to the
 * page through sendCallback and shows a toast on cancel or failure. The work runs inside post, and
 * any exception it throws is logged rather than propagated.
 */
package com.welmenex.androidapp.bridge.processor

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.welmenex.androidapp.R
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bean.Paybean
import com.welmenex.androidapp.bridge.JsProcessProxy
import com.welmenex.androidapp.module.pay.MiniAppPayManager
import com.welmenex.androidapp.module.pay.PayResult
import com.welmenex.androidapp.utils.JsonUtils
import com.welmenex.androidapp.utils.ToastUtils
import com.welmenex.androidapp.utils.UserSession
import com.ralsavex.welmenex.module.core.utils.AppUtils
import com.ralsavex.welmenex.module.logger.AppLogger
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * desc   : 支付处理
 */
class JsPayProcessor : JsBaseProcessor() {

    /**
     * Created on the first WeChat payment and then reused for every later one from this processor;
     * aliPayHandler works the same way.
     */
    private val wxPayHandler by lazy { WxPayHandler(proxy) }
    private val aliPayHandler by lazy { AlipayHandler(proxy) }

    override fun onProcess(jsBean: JsPlumBean) {
        // An exception from doProcess is logged with its throwable and goes no further; a
        // malformed payload that makes JSONObject throw is one example.
        post { runCatching { doProcess(jsBean) }
            .getOrElse { AppLogger.e("", "支付异常: {0}", it) } }
    }

    private fun doProcess(jsBean: JsPlumBean) {
        // A null or empty payload ends here silently, and the page gets no callback.
        val payload = jsBean.payload ?: return
        if (!payload.isEmpty()) {
            val jsonObject = JSONObject(payload)
            // optString returns "" when payType is absent, so a missing or unknown payType matches
            // neither branch and produces no callback and no toast.
            if (jsonObject.optString("payType") == "wechat") {
                if (UserSession.isWxInstalled(application)) {
                    // The payload is parsed twice, first as a JSONObject only to read payType and
                    // then into Paybean for the pay manager.
                    val paybean = JsonUtils.fromJson(payload, Paybean::class.java)
                    MiniAppPayManager
                        .getInstance()
                        .payWithWx(wxPayHandler, paybean)
                } else {
                    ToastUtils.showShortToast(application.getString(R.string.install_weixin))
                }
            } else if (jsonObject.optString("payType") == "alipay") {
                if (AppUtils.isAliPayInstalled()) {
                    val paybean = JsonUtils.fromJson(payload, Paybean::class.java)
                    MiniAppPayManager
                        .getInstance()
                        .payWithAli(activity, paybean, aliPayHandler)
                } else {
                    ToastUtils.showShortToast(application.getString(R.string.install_alipay))
                }
            }
        }
    }

    /**
     * Handles only what codes 0, -1 and -2, each with a callback; any other code is dropped
     * without one, and result is null when msg.obj is null.
     */
    internal class WxPayHandler(proxy: JsProcessProxy) : Handler(Looper.getMainLooper()) {
        private val weakReference: WeakReference<JsProcessProxy> = WeakReference(proxy)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The proxy is held weakly so that queued messages do not keep it alive; once it has
            // been collected, the message is discarded.
            val proxy = weakReference.get() ?: return
            val result = msg.obj?.toString()
            when (msg.what) {
                0 -> proxy.sendCallback(result, msg.what.toString())
                -1 -> {
                    proxy.sendCallback(result, msg.what.toString())
                    ToastUtils.showShortToast("取消支付")
                }
                -2 -> {
                    proxy.sendCallback(result, msg.what.toString())
                    ToastUtils.showShortToast("支付失败")
                }
            }
        }
    }

    class AlipayHandler(proxy: JsProcessProxy) : Handler(Looper.getMainLooper()) {

        private val weakReference: WeakReference<JsProcessProxy> = WeakReference(proxy)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val proxy = weakReference.get() ?: return
            // msg.obj must be a map of strings, because the cast is unchecked.
            val map = msg.obj as Map<String?, String?>
            val alipayResult = PayResult(map)

            // Every status sends the same callback; the branches differ only in the toast: "9000"
            // shows none, "6001" shows cancel, and "4000" or any other status shows failure.
            val resultStatus = alipayResult.resultStatus
            // 支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                proxy.sendCallback(alipayResult.getResult(), resultStatus)
            } else {
                // 支付失败
                if (TextUtils.equals(resultStatus, "4000")) {
                    proxy.sendCallback(alipayResult.getResult(), resultStatus)
                    ToastUtils.showShortToast("支付失败")
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    // 支付取消
                    proxy.sendCallback(alipayResult.getResult(), resultStatus)
                    ToastUtils.showShortToast("取消支付")
                } else {
                    proxy.sendCallback(alipayResult.getResult(), resultStatus)
                    ToastUtils.showShortToast("支付失败")
                }
            }
        }
    }
}
