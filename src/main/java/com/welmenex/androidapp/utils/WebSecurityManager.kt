/*
 * Checks WebView URLs against host and scheme whitelists held in the shared secureBean.
 * isUnSafeUrl flags a URL whose decoded host is missing from a non-empty host whitelist, and
 * shouldIntercept also requires the bean's intercept switch. safeProceedUrl and
 * shouldOverrideUrlLoading pass each unsafe URL to ConfigFetcher.fetchWebHostWhiteList. When
 * interception is on, they, like safeReload, replace the URL with an error page under the web host
 * that carries the original as targetUrl. Whitelisted custom schemes are handed to IntentRouter
 * instead of being loaded.
 */
package com.welmenex.androidapp.utils

import android.app.Activity
import android.webkit.WebView
import com.welmenex.androidapp.bean.WebSecureBean
import com.welmenex.androidapp.bean.env.AppEnvManager
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.utils.cache.ConfigFetcher
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * web安全管理工具
 *
 */
object WebSecurityManager {
    val secureBean: WebSecureBean = WebSecureBean()

    private fun getSafeRedirectUrl(srcUrl: String?): String {
        val targetUrl = StringBuilder(AppEnvManager.getInstance().webHost + "/m/error?showtitle=0")
        return UrlUtils.appendQueryParam(targetUrl.toString(), "targetUrl", srcUrl) ?: targetUrl.toString()
    }

    /**
     * 是否是安全的自定义scheme
     */
    private fun isSafeCustomScheme(url: String?): Boolean {
        val uri = UrlUtils.parseUri(url) ?: return false
        val scheme = uri.scheme ?: return false
        val schemaWhiteList = secureBean.getSchemaWhiteList() ?: mutableListOf()
        // A null or empty scheme whitelist falls back to tel and weixin. A non-empty list replaces
        // these defaults entirely.
        return if (schemaWhiteList.isEmpty()) {
            // 白名单为空的时候，使用预设的白名单
            mutableListOf("tel", "weixin").contains(scheme)
        } else {
            schemaWhiteList.contains(scheme)
        }
    }

    /**
     * 是否需要进行拦截的url，该url需要是不安全的，并且拦截开关开启
     */
    private fun shouldIntercept(url: String?): Boolean {
        if (url.isNullOrBlank()) {
            return false
        }
        return secureBean.intercept && isUnSafeUrl(url)
    }

    /**
     * 判断url的域名是否不在域名白名单内
     */
    fun isUnSafeUrl(url: String?): Boolean {
        if (url.isNullOrBlank()) {
            return false
        }

        val hostWhiteList = secureBean.getHostWhiteList()
        // With no host whitelist, no URL counts as unsafe, so interception stays off.
        if (hostWhiteList.isNullOrEmpty()) {
            return false
        }

        // A host that cannot be decoded counts as safe.
        return UrlUtils.decodeHost(url)?.let {
            !hostWhiteList.contains(it)
        } ?: false
    }

    /**
     * (安全模式) 检查一个Url是否安全，并替换为内部的跳转链接
     */
    fun safeProceedUrl(url: String?): String? {
        // Blank input is returned unchanged, and null stays null.
        if (url.isNullOrBlank()) {
            return url
        }
        if (isUnSafeUrl(url)) {
            // The intercept decision is taken before fetchWebHostWhiteList runs, so it uses the
            // whitelist held at that moment.
            val willBeIntercept = shouldIntercept(url)
            ConfigFetcher.fetchWebHostWhiteList(url)
            if (willBeIntercept) {
                return getSafeRedirectUrl(url)
            }
        }
        // A safe or non-intercepted URL is made absolute before it is returned.
        return UrlUtils.identity(UrlUtils.toAbsoluteUrl(url))
    }

    /**
     * (安全模式) 在重新加载网页的时候添加安全策略
     */
    fun safeReload(view: WebView) {
        val url = view.url
        // Unlike the other entry points, reload does not call ConfigFetcher for an unsafe URL.
        if (isUnSafeUrl(url)) {
            if (shouldIntercept(url)) {
                //关闭当前页面，并重新打开安全跳转链接
                val context = view.context
                // Only an Activity context can be finished. The error page is still opened with
                // the same context.
                if (context is Activity) {
                    context.finish()
                }
                IntentRouter.openWebUrlInContext(
                    view.context,
                    getSafeRedirectUrl(url)
                )
                return
            }
        }
        view.reload()
    }

    /**
     * (安全模式) 在webview的shouldOverrideUrlLoading中添加安全策略
     * @param url 需要尝试加载的url
     * @return 是否成功进行拦截
     */
    fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        // Schemes are checked before hosts, so a whitelisted scheme leaves the WebView without any
        // host check. Returning true stops the WebView from loading it.
        if (isSafeCustomScheme(url)) {
            IntentRouter.openCustomScheme(url)
            return true
        }

        if (isUnSafeUrl(url)) {
            val willBeIntercept = shouldIntercept(url)
            ConfigFetcher.fetchWebHostWhiteList(url)
            if (willBeIntercept) {
                val safeRedirectUrl = getSafeRedirectUrl(url)
                view.loadUrl(safeRedirectUrl)
                // The error page load is also reported through the Sensors Data helper.
                SensorsDataAutoTrackHelper.loadUrl2(view, safeRedirectUrl)
                return true
            }
        }
        // Returning false lets the WebView load the URL itself.
        return false
    }
}
