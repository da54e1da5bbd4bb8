/*
 * Adapts a BaseH5Fm to the JsProcessProxy contract, so the JavaScript bridge can reach the hosting
 * fragment, its WebView, page title, header cover and loading indicator. Each override simply
 * delegates to the fragment held in fm.
 */
package com.welmenex.androidapp.module.h5

import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.welmenex.androidapp.bridge.JsProcessProxy
import com.welmenex.androidapp.bridge.bean.JsNativeCoverData

class BaseH5ProcessProxy(val fm: BaseH5Fm) : JsProcessProxy() {
    override fun getFragment(): Fragment {
        return fm
    }

    override fun getWebView(): WebView? {
        return fm.webView
    }

    override fun setWebTitle(title: String?) {
        return fm.setTitle(title)
    }

    override fun setNativeHeaderCover(data: JsNativeCoverData) {
        fm.onCoverData(data)
    }

    override fun setLoadingState(visible: Boolean) {
        fm.toggleLoading(visible)
    }
}
