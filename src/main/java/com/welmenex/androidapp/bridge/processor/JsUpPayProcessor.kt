/*
 * Starts a UnionPay payment when the page asks, then reports the outcome to the page's named
 * callback. onProcess reads the transaction number from the payload's data and launches the
 * payment. On success it registers for activity results; a failed launch answers -2 at once.
 * onActivityResult then turns the pay_result extra into a status code, and callbackFun links the
 * two steps.
 */
package com.welmenex.androidapp.bridge.processor

import android.content.Intent
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bean.Paybean
import com.welmenex.androidapp.utils.JsonUtils
import com.welmenex.androidapp.utils.ToastUtils
import com.unionpay.UPPayAssistEx
import com.ralsavex.welmenex.module.logger.AppLogger
import org.json.JSONObject

/**
 * @Description: 银联云闪付模块
 */

class JsUpPayProcessor : JsBaseProcessor() {

    private var callbackFun: String? = null

    private fun launchUnionPayApp(bean: Paybean): Boolean {
        var success = true
        try {
            val jsonObject = JSONObject(bean.data)
            val tn = jsonObject.getString("tn")
            UPPayAssistEx.startPay(activity, null, null, tn, "00")
            AppLogger.info("", "唤起云闪付支付成功")
        } catch (e: Throwable) {
            AppLogger.error(
                "",
                "唤起云闪付支付异常: {0}/{1}",
                JsonUtils.toJson(bean),
                e
            )
            success = false
        }
        return success
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        val result = intent?.extras?.getString("pay_result")
        AppLogger.info("", "银联云闪付支付结果: {0}", result)
        // Matching ignores case. Success gives 1 and cancel gives 2. Fail, any other value or a
        // missing extra gives 0 and shows a toast.
        val status = if (result.equals("success", true)) 1 // success
        else if (result.equals("fail", true)) {
            ToastUtils.showShortToast("支付失败")
            0 // fail
        } else if (result.equals("cancel", true)) {
            ToastUtils.showShortToast("取消支付")
            2 // cancel
        } else {
            ToastUtils.showShortToast("支付失败")
            0 // fail
        }
        proxy.sendCallback(callbackFun, status.toString())
    }

    override fun onProcess(jsBean: JsPlumBean) {
        val bean = JsonUtils.fromJson(jsBean.payload, Paybean::class.java) ?: return
        // It is stored before the launch so the later onActivityResult answers the same callback.
        // A null name becomes an empty string.
        callbackFun = bean.call_back_func ?: ""
        if (launchUnionPayApp(bean)) {
            proxy.setActivityResultListener(this)
        } else {
            proxy.sendCallback(callbackFun, "-2")
        }
    }
}
