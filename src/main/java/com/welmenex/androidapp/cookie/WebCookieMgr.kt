/*
 * Writes and clears cookies in the WebView's shared CookieManager, reporting each asynchronous
 * result to AppLogger through callbacks. Each public method calls flush after queueing its change,
 * so the cookie store is written to persistent storage.
 */
package com.welmenex.androidapp.cookie

import android.webkit.CookieManager
import com.ralsavex.welmenex.module.logger.AppLogger

/**
 * WebCookies Manager
 * 负责管理 WebCookies
 */
object WebCookieMgr {

    private val tag = WebCookieMgr::class.java.simpleName

    /**
     * 清空 WebCookies
     */
    @JvmStatic
    fun clearCookies() {
        CookieManager.getInstance().run {
            removeAllCookies { succeed -> logClearResult(succeed) }
            flush()
        }
    }

    private fun logClearResult(succeed: Boolean) {
        if (succeed) {
            AppLogger.info("", "清空 WebCookies 成功")
        } else {
            AppLogger.error("", "清空 WebCookies 失败")
        }
    }

    /**
     * 设置 WebCookie
     */
    @JvmStatic
    fun setCookie(key: String?, value: String?, urls: List<String?>?) {
        if (key.isNullOrBlank()) return

        val willSetUrls = urls?.filterNotNull()?.filter { it.isNotBlank() }
        if (willSetUrls.isNullOrEmpty()) return

        // String templates turn a null value into the text null, so a null value sets key=null.
        val cookie = "$key=$value"
        AppLogger.info(tag, "设置 WebCookie: {0}", cookie)
        // Cookie acceptance is turned on for the whole app before any cookie is written.
        val cookieManager = CookieManager.getInstance().also {
            it.setAcceptCookie(true)
        }
        for (url in willSetUrls) {
            cookieManager.setCookie(url, cookie) { succeed -> logSetCookieResult(url, succeed) }
        }
        cookieManager.flush()
    }

    /**
     * Only failures are logged; successful writes stay silent.
     */
    private fun logSetCookieResult(url: String, succeed: Boolean) {
        if (!succeed) {
            AppLogger.error(tag, "设置 WebCookie 失败: $url")
        }
    }
}
