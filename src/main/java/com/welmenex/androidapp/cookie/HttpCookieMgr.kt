package com.welmenex.androidapp.cookie

import android.webkit.URLUtil
import com.ralsavex.welmenex.module.logger.AppLogger
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.util.concurrent.ConcurrentHashMap

/**
 * Cookies Manager
 * 按 host 在内存中保存 HttpCookies
 */
object HttpCookieMgr : CookieJar {

    private val tag = HttpCookieMgr::class.java.simpleName

    /**
     * Keyed by exact host, so a cookie stored for one host is never returned for its subdomains.
     * Each host's list is read and changed only while holding that list's lock.
     */
    private val cookieStore = ConcurrentHashMap<String, MutableList<Cookie>>()

    /**
     * 清空 HttpCookies
     */
    @JvmStatic
    fun clearCookies() {
        cookieStore.clear()
        AppLogger.info("", "清空 HttpCookies 成功")
    }

    /**
     * 设置 HttpCookie
     */
    @JvmStatic
    fun setCookie(key: String?, value: String?, domains: List<String?>?, maxSeconds: Long) {
        if (key.isNullOrBlank()) return

        val willSetDomains = domains?.filterNotNull()?.filter { it.isNotBlank() }
        if (willSetDomains.isNullOrEmpty()) return

        // maxSeconds of 0 or less gives an expiry at or before now; e.g. 3600 gives now +
        // 3,600,000 ms.
        val expiresAt = System.currentTimeMillis() + maxSeconds * 1000

        AppLogger.info(tag, "设置 HttpCookie: {0}", "$key=$value")
        for (domain in willSetDomains) {
            try {
                var url = domain
                if (!URLUtil.isHttpUrl(url) && !URLUtil.isHttpsUrl(url)) {
                    url = "https://$url"
                }

                val httpUrl = url.toHttpUrlOrNull()
                val host = httpUrl?.host

                if (host == null) {
                    AppLogger.error(tag, "设置 HttpCookie 失败: 格式非法，$domain")
                    continue
                }

                val cookie = Cookie.Builder()
                    .name(key)
                    .value(value.orEmpty())
                    .domain(host)
                    .path("/")
                    .secure()
                    .httpOnly()
                    .expiresAt(expiresAt)
                    .build()

                // Replaces any earlier cookie with the same name for this host, keeping one value
                // per name.
                val cookies = cookieStore.getOrPut(host) { mutableListOf() }
                synchronized(cookies) {
                    cookies.removeAll { it.name == key }
                    cookies.add(cookie)
                }
            } catch (tr: Throwable) {
                AppLogger.error(tag, "设置 HttpCookie 失败: $domain -> ${tr.message}")
            }
        }
    }


    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val host = url.host
        // Unknown hosts yield an empty list; expired cookies are left out. The request gets a
        // copy, which later changes to the host's list leave as it is.
        val cookies = cookieStore[host] ?: return emptyList()
        val now = System.currentTimeMillis()
        return synchronized(cookies) { cookies.filter { it.expiresAt > now } }
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val host = url.host
        val hostCookies = cookieStore.getOrPut(host) { mutableListOf() }
        // Each cookie of the response replaces the host's cookie of the same name; the others,
        // including ones set through setCookie, stay.
        synchronized(hostCookies) {
            hostCookies.removeAll { held -> cookies.any { it.name == held.name } }
            hostCookies.addAll(cookies)
        }
    }
}
