/*
 * Wraps a label and a link made absolute by UrlUtils into an HTML anchor string for privacy text.
 */
package com.welmenex.androidapp.module.privacy

import com.welmenex.androidapp.utils.UrlUtils

internal fun buildLinkText(text: String?, link: String?): String {
    return buildAnchor(text, link)
}

/**
 * 生成a标签内容
 */
private fun buildAnchor(text: String?, link: String?): String {
    return buildString {
        append("<a href='")
        // A null result from UrlUtils leaves the href empty.
        append(UrlUtils.toAbsoluteUrl(link) ?: "")
        append("'>")
        append(text)
        append("</a>")
    }
}
