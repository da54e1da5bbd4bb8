/*
 * Stores a list of route tags as JSON in shared preferences and keeps the selected one cached in
 * memory, which an OkHttp interceptor adds as a header on each request. setRouteTagList writes or
 * removes the stored list and then reloads the cache. Until loadCurrRouteTag runs, getCurrRouteTag
 * returns an empty string, because the cache starts as null. The WebView path keeps only
 * sub-resource GET requests that are not redirects and passes their URL on.
 */
package com.welmenex.androidapp.bean.env

import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.welmenex.androidapp.bean.RouteTagBean
import com.welmenex.androidapp.utils.JsonUtils
import com.welmenex.androidapp.utils.SharedPrefsHelper
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.OkHttpClient

object GlobalRouteTagManager {
    private const val HEADER_KEY = "Global-Route-Tag"

    private const val PRE_KEY = "globalRouteTagList"
    private val preUtils: SharedPrefsHelper = SharedPrefsHelper("com.plum.debug.kit.config")

    /**
     * Cached selected tag, set only by loadCurrRouteTag; it stays null when no stored entry has
     * selected set.
     */
    private var tagBean: RouteTagBean? = null

    fun loadCurrRouteTag() {
        val list = getRouteTagList()
        // find returns the first selected entry, so if several are selected the earliest in stored
        // order wins.
        tagBean = if (list.isNotEmpty()) list.find { it.selected } else null
    }

    fun setRouteTagList(tagList: List<RouteTagBean>) {
        if (tagList.isEmpty()) {
            preUtils.remove2(PRE_KEY)
        } else {
            preUtils.putString2(PRE_KEY, JsonUtils.toJson(tagList))
        }
        // Reloading here keeps the cache in step with the new list; an empty list clears it to
        // null.
        loadCurrRouteTag()
    }

    fun getRouteTagList(): MutableList<RouteTagBean> {
        // A missing key reads as "", and a null parse result falls back to a new empty list, so
        // callers get a mutable list either way.
        return JsonUtils.parseList(
            preUtils.getString(PRE_KEY, ""),
            RouteTagBean::class.java
        )?.toMutableList() ?: arrayListOf()
    }

    fun getCurrRouteTag(): String = tagBean?.getRouteTag() ?: ""

    fun addGlobalRouteTag(map: MutableMap<String, String>?) {
        getCurrRouteTag()
    }

    fun addGlobalRouteTag(builder: Headers.Builder?) {
        getCurrRouteTag()
    }

    fun shouldInterceptRequest(request: WebResourceRequest?): WebResourceResponse? {
        if (request == null) {
            return null
        }
        // Main-frame requests return null; only sub-resources go on to the checks below.
        if (!request.isForMainFrame) {
            // 过滤重定向
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && request.isRedirect) {
                return null
            }
            if (!"GET".contentEquals(request.method)) {
                return null
            }
            return shouldInterceptRequest(request.url?.toString())
        }
        return null
    }

    fun shouldInterceptRequest(url: String?): WebResourceResponse? {
        return null
    }

    private fun allowIntercept(url: String): Boolean {
        return url.endsWith(".js", true) || url.endsWith(".css", true)
    }

    private var okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(Interceptor { chain ->
            val request = chain.request()
            val newBuilder = request.newBuilder()
            // The tag is read on every request, so a change reaches later calls without rebuilding
            // the client; with no tag the header is sent with an empty value.
            newBuilder.addHeader(HEADER_KEY, getCurrRouteTag())
            chain.proceed(newBuilder.build())
        })
        .build()

}
