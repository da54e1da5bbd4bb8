/*
 * A popup dialog that hosts a lazily created WebView and sizes it from a query parameter in the
 * URL. showUrl shows the dialog and creates the WebView on first use. It loads the URL only when
 * the URL differs from currentUrl or a reload is forced. After loading it reports the load to the
 * Sensors Data auto-track helper and then applies the content height.
 */
package com.ralsavex.welmenex.module.widget.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.webkit.WebSettings
import android.webkit.WebView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.ralsavex.welmenex.module.core.ext.safeGetQuery

/**
 * 内嵌WebView的弹窗
 */
open class WebPopupDialog(act: Activity) : HblPopupDialog(act) {

    companion object {
        // 高度通过URL中的该参数传递
        const val KEY_CONTENT_HEIGHT = "content_height"
    }

    /**
     * Stays null until the first showUrl call, and is reused after that.
     */
    private var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // Returning early means the settings and the content are set only once per dialog.
        if (webView != null) {
            return
        }
        webView = WebView(activity).apply {
            settings.apply {
                allowFileAccess = true
                useWideViewPort = true
                databaseEnabled = true
                javaScriptEnabled = true
                domStorageEnabled = true
                loadWithOverviewMode = true
                javaScriptCanOpenWindowsAutomatically = true
                textZoom = 100
                setSupportZoom(false)
                setGeolocationEnabled(true)
                setSupportMultipleWindows(false)
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
            }
            setCustomContent(this)
            // 默认背景设为透明
            this@WebPopupDialog.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    private fun applyContentHeight(url: String) {
        // A missing, non-numeric, zero or negative value becomes 0 and takes the fallback branch.
        // With content_height=300, a 50 header and a 40 footer, the dialog maximum is 390 and the
        // WebView is 300 tall.
        var contentHeight = url.safeGetQuery(KEY_CONTENT_HEIGHT)?.toIntOrNull() ?: 0
        if (contentHeight <= 0) {
            // 没有传递高度的情况下，直接取最大的高度
            contentHeight = DIALOG_MAX_LIMITED_HEIGHT - getHeaderHeight() - getFooterHeight()
            setDialogMaxHeight(DIALOG_MAX_LIMITED_HEIGHT)
        } else {
            // 设置弹窗最大高度
            setDialogMaxHeight(getHeaderHeight() + contentHeight + getFooterHeight())
        }
        // The height is applied only if the WebView already has layout params.
        webView?.layoutParams?.height = contentHeight
    }

    /**
     * Returns null before the first showUrl call.
     */
    fun getWebSettings(): WebSettings? {
        return webView?.settings
    }

    private var currentUrl: String? = null

    fun showUrl(url: String?, forceReload: Boolean = false) {
        if (url.isNullOrEmpty()) {
            return
        }
        super.show()
        initWebView()
        // Showing the same URL again without forceReload only shows the dialog, keeping the loaded
        // page and the earlier height.
        if (forceReload || currentUrl != url) {
            currentUrl = url
            webView?.also {
                it.loadUrl(url)
                SensorsDataAutoTrackHelper.loadUrl2(it, url)
            }
            applyContentHeight(url)
        }
    }

}
