/*
 * Extensions on nullable Strings that forward to UriUtils to parse a Uri, read one query value or
 * the host, and collect all query pairs into a HashMap.
 */
package com.ralsavex.welmenex.module.core.ext

import android.net.Uri
import com.ralsavex.welmenex.module.core.utils.UriUtils

fun String?.safeToUri(): Uri? {
    return UriUtils.safeToUri(this)
}

fun String?.safeGetQuery(
    queryName: String?
): String? {
    return UriUtils.safeGetQuery(this, queryName)
}

fun String?.safeGetHost(): String? {
    return UriUtils.safeGetHost(this)
}

fun String?.extractQueryPairs(): HashMap<String, String?> {
    return UriUtils.extractQueryPairs(this)
}
