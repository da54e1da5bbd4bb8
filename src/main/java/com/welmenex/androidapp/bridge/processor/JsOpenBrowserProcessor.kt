package com.welmenex.androidapp.bridge.processor

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.welmenex.androidapp.bean.BrowserLink
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.utils.JsonUtils
import com.welmenex.androidapp.utils.UrlUtils

/**
 * 打开浏览器
 */
class JsOpenBrowserProcessor : JsBaseProcessor() {

    private fun openUri(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = uri
        // This starts from the host context with no NEW_TASK flag, so the context kind matters.
        // A link no installed app can open is ignored instead of crashing.
        try {
            proxy.hostContext.startActivity(intent)
        } catch (ignored: ActivityNotFoundException) {
        }
    }

    override fun onProcess(jsBean: JsPlumBean) {
        // A bad payload or an unparsable link is ignored and never reported back to JS.
        JsonUtils.fromJson(jsBean.payload, BrowserLink::class.java)?.let { link ->
            UrlUtils.parseUri(link.link)?.let { uri ->
                post { openUri(uri) }
            }
        }
    }
}
