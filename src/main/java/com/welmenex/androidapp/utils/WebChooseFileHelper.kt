/*
 * Connects a WebView's file-chooser request to a fragment's activity result. onShowFileChooser
 * stores the WebView callback and starts the chooser intent with request code 100004. The host
 * must then pass that result's code and intent to handleChooseFileResult, which answers the stored
 * callback with the chosen Uris or an empty array. The stored callback is the state the two calls
 * share, and each new request overwrites it.
 */
package com.welmenex.androidapp.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.fragment.app.Fragment
import com.ralsavex.welmenex.module.logger.AppLogger

/**
 * web选择文件帮助类
 *
 */
class WebChooseFileHelper {

    private var chooseFileCallback: ValueCallback<Array<Uri>>? = null

    /**
     * 从Intent解析出所有选择的文件Uri列表
     */
    private fun parseUris(intent: Intent?): Array<Uri> {
        // A null intent gives an empty array, so even RESULT_OK then reports zero files.
        if (intent == null) return arrayOf()

        // The LinkedHashSet drops a Uri found in both data and clipData but keeps the order: data
        // first, then clip items by index. For example, data A with clip items [A, B] gives [A,
        // B].
        val uriResults: MutableSet<Uri> = LinkedHashSet()
        intent.data?.let {
            uriResults.add(it)
        }

        val clipData = intent.clipData
        if (clipData != null) {
            for (i in 0 until clipData.itemCount) {
                val uri = clipData.getItemAt(i).uri
                if (uri != null) {
                    uriResults.add(uri)
                }
            }
        }
        return uriResults.toTypedArray()
    }

    /**
     * 处理选择文件回调
     */
    fun handleChooseFileResult(resultCode: Int, intent: Intent?) {
        // Every branch answers the stored callback, so the page's pending chooser request always
        // gets a value.
        when (resultCode) {
            Activity.RESULT_OK -> {
                val uris: Array<Uri> = parseUris(intent)
                AppLogger.info("", "选择文件成功: {0}", uris.size)
                chooseFileCallback?.onReceiveValue(uris)
            }

            Activity.RESULT_CANCELED -> {
                AppLogger.warn("", "选择文件取消")
                chooseFileCallback?.onReceiveValue(arrayOf())
            }

            else -> {
                AppLogger.warn("", "选择文件未知状态: {0}", resultCode)
                chooseFileCallback?.onReceiveValue(arrayOf())
            }
        }
    }

    /**
     * 选择文件
     */
    fun onShowFileChooser(
        fragment: Fragment,
        callback: ValueCallback<Array<Uri>>?,
        params: WebChromeClient.FileChooserParams?
    ) {
        // Without params there is no intent to build, so the callback is answered at once and
        // nothing is stored.
        if (params == null) {
            AppLogger.warn("", "选择文件失败，参数为空")
            callback?.onReceiveValue(arrayOf())
            return
        }
        try {
            val intent = params.createIntent()
            // The callback is stored only after createIntent succeeds, so a failed intent leaves
            // any earlier callback in place and reports the failure straight to the new one.
            chooseFileCallback = callback
            AppLogger.info("", "选择文件: {0}", JsonUtils.toJson(params))
            fragment.startActivityForResult(intent, 100004)
        } catch (e: Throwable) {
            AppLogger.warn("", "选择文件失败，创建意图异常: {0}", e.message)
            callback?.onReceiveValue(arrayOf())
        }
    }
}
