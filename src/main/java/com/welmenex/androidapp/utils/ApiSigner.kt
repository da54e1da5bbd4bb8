/*
 * Computes a request signature from the time value, the URL path and three headers, then hashes it
 * with UserSession.md5. signForUrl puts these five values into a key-sorted map, joins them as
 * lowercased key=value pairs, adds PREFIX in front, hashes the result and passes it through
 * confuse.
 */
package com.welmenex.androidapp.utils

import java.util.Locale
import java.util.TreeMap
import okhttp3.Request

object ApiSigner {
    private const val PREFIX = "YOUR_SIGN_SALT"

    @JvmStatic
    fun signForAppApi(req: Request, time: String?): String {
        val map = HashMap<String, String>()
        // Header lookups later are case-sensitive, and a repeated header name keeps only its last
        // value.
        req.headers.forEach { pair ->  map[pair.first] = pair.second}
        return signForUrl(req.url.toString(), map, time)
    }

    @JvmStatic
    fun signForUrl(srcUrl: String?, header:Map<String,String>?,time: String?): String {
        val url = UrlUtils.parseUri(srcUrl)
        // An unparseable URL or a null header map yields an empty signature.
        if (url == null || header == null) {
            return ""
        }
        // Keys are ordered case-insensitively
        val param = TreeMap<String, String?>{o1, o2 -> o1.lowercase(Locale.ROOT).compareTo(o2.lowercase(Locale.ROOT)) }
        param["plum-time"] = time
        param["request_url"] = url.path
        // An absent header stores null, which splice writes as the text "null".
        param["version"] = header["Version"]
        param["x-useragent"] = header["X-UserAgent"]
        param["x-welmenex-original-ua"] = header["X-Welmenex-Original-Ua"]
        val str = splice(param).lowercase(Locale.ROOT)
        return confuse(UserSession.md5(PREFIX + str))
    }

    private fun splice(map: Map<String, String?>): String {
        val builder = StringBuilder()
        for (key in map.keys) {
            builder.append(key)
                .append("=")
                .append(map[key])
                .append("&")
        }
        var str = builder.toString()
        if (str.isNotEmpty()) {
            // Removes the trailing "&"; an empty map stays empty.
            str = str.substring(0, str.length - 1)
        }
        return str
    }

    // Swaps the first and the last four characters
    private fun confuse(value:String?):String {
        if (value == null || value.length < 4) {
            return ""
        }
        val head = value.substring(0, 4)
        val tail = value.substring(value.length - 4)
        val builder = StringBuilder(value)
        // For example, "abcd1234" becomes "1234abcd".
        builder.replace(0,4,tail)
        builder.replace(value.length - 4,value.length, head)
        return builder.toString()
    }
}
