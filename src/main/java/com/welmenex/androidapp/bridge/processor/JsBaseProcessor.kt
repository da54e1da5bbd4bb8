/*
 * Base for handlers of JavaScript bridge calls. process stores the call's bean, the activity and
 * the proxy, then hands control to the subclass's onProcess. The subclass answers through
 * onSuccess or onFailed, which wrap the payload in a result with status 1 or 2 and send it as JSON
 * to the bean's callback through the proxy. Main-thread work goes through one shared handler.
 */
package com.welmenex.androidapp.bridge.processor

import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bridge.JsProcessProxy
import com.welmenex.androidapp.bridge.bean.JsProcessResult
import com.welmenex.androidapp.bridge.bean.JsProcessResultData
import com.welmenex.androidapp.utils.AppContextHolder
import com.welmenex.androidapp.utils.JsonUtils
import com.welmenex.androidapp.utils.PermissionCallback
import com.welmenex.androidapp.utils.PermissionRequester
import com.ralsavex.welmenex.module.logger.AppLogger

@Keep
abstract class JsBaseProcessor {

    val application: Application = AppContextHolder.getApplication()

    companion object {
        // Shared by every processor instance, so anything posted here runs on the main thread.
        val UI_HANDLER = Handler(Looper.getMainLooper())
    }

    var activity: FragmentActivity? = null
    /**
     * Both lateinit fields are set only by process, so calling onSuccess or onFailed before
     * process throws.
     */
    lateinit var jsBean: JsPlumBean
    lateinit var proxy: JsProcessProxy
    /**
     * Does nothing by default; subclasses that launch activities override it.
     */
    open fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
    }

    protected abstract fun onProcess(jsBean: JsPlumBean)

    /**
     * When the callback name is null or empty, this only logs and nothing reaches the JavaScript
     * side.
     */
    protected fun onFailed(payload: Any? = null, message: String = "失败") {
        if (jsBean.callback.isNullOrEmpty()) {
            AppLogger.error("", jsBean.method + "() 回调失败态异常, 回调方法为空")
        } else {
            AppLogger.error("", jsBean.method + "() 处理失败, $message")
            val processResultData = JsProcessResultData().apply {
                this.payload = payload
            }
            val jsProcessResult = JsProcessResult(2, message, processResultData)
            proxy.sendCallback(jsBean.callback, JsonUtils.toJson(jsProcessResult))
        }
    }

    protected fun onSuccess(payload: Any? = null, message: String = "成功") {
        if (jsBean.callback.isNullOrEmpty()) {
            AppLogger.error("", jsBean.method + "() 回调成功态异常, 回调方法为空")
        } else {
            val processResultData = JsProcessResultData().apply {
                this.payload = payload
            }
            val jsProcessResult = JsProcessResult(1, message, processResultData)
            proxy.sendCallback(jsBean.callback, JsonUtils.toJson(jsProcessResult))
        }
    }


    protected fun post(r: Runnable) {
        UI_HANDLER.post(r)
    }

    protected fun postDelay(r: Runnable, delayMillis: Long) {
        UI_HANDLER.postDelayed(r, delayMillis)
    }

    /**
     * The fields are assigned before onProcess, so the subclass's result helpers already see the
     * proxy and bean.
     */
    fun process(jsBean: JsPlumBean, activity: FragmentActivity?, proxy: JsProcessProxy) {
        this.proxy = proxy
        this.jsBean = jsBean
        this.activity = activity
        debugPrint(jsBean)
        onProcess(jsBean)
    }

    private fun debugPrint(jsBean: JsPlumBean) {
    }

    fun requestPermissions(permissions: Array<String>, listener: PermissionCallback) {
        // Activity liveness is checked when the posted block runs, not when it is queued. If the
        // activity is gone, every requested permission is reported as denied.
        post {
            if (AppContextHolder.isActivityAlive(activity)) {
                PermissionRequester(activity!!).request(permissions, listener)
            } else {
                AppLogger.error("", jsBean.method + "() 请求权限异常, 页面即将销毁")
                listener.onDenied(permissions.toList())
            }
        }
    }

}
