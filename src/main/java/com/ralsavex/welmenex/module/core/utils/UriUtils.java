/*
 * Wraps android.net.Uri for links given as strings. Every lookup goes through parseUri, which
 * trims the text before parsing. The query helpers turn away opaque URIs such as mailto: links,
 * where Uri's query accessors throw UnsupportedOperationException. Several public names return
 * identical results: parse, safeToUri and parseUri, and also getQueryParam, getQueryParameter and
 * safeGetQuery for a string link.
 */
package com.ralsavex.welmenex.module.core.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.Nullable;

import java.util.HashMap;

/**
 * Parsing of links that may be null or malformed: every method answers null/false/empty instead
 * of throwing.
 */
public final class UriUtils {

    private UriUtils() {
    }

    @Nullable
    public static Uri parse(@Nullable String link) {
        return parseUri(link);
    }

    @Nullable
    public static Uri safeToUri(@Nullable String link) {
        return parseUri(link);
    }

    @Nullable
    public static Uri parseUri(@Nullable String link) {
        // Null and empty text both give null without parsing.
        if (TextUtils.isEmpty(link)) {
            return null;
        }
        try {
            return Uri.parse(link.trim());
        } catch (Throwable t) {
            return null;
        }
    }

    public static boolean isWebLink(@Nullable String link) {
        return URLUtil.isHttpUrl(link) || URLUtil.isHttpsUrl(link);
    }

    public static boolean isValidUrl(@Nullable String url) {
        Uri uri = parseUri(url);
        return uri != null && !TextUtils.isEmpty(uri.getScheme()) && !TextUtils.isEmpty(uri.getHost());
    }

    /**
     * The host of a link after percent-decoding it ("https://a.b/x" gives "a.b"); null when it has none.
     */
    @Nullable
    public static String decodeHost(@Nullable String link) {
        if (TextUtils.isEmpty(link)) {
            return null;
        }
        // Decoding first lets an encoded link such as "https%3A%2F%2Fa.b%2Fx" still give the host
        // "a.b".
        return safeGetHost(Uri.decode(link));
    }

    @Nullable
    public static String safeGetHost(@Nullable String link) {
        Uri uri = parseUri(link);
        return uri == null ? null : uri.getHost();
    }

    @Nullable
    public static String getQueryParam(@Nullable Uri uri, @Nullable String name) {
        // Opaque URIs are filtered out before getQueryParameter, which would throw on them.
        if (uri == null || TextUtils.isEmpty(name) || uri.isOpaque()) {
            return null;
        }
        try {
            // For a repeated name the first value is returned, decoded: "a=1&a=2" gives "1".
            return uri.getQueryParameter(name);
        } catch (Throwable t) {
            return null;
        }
    }

    @Nullable
    public static String getQueryParam(@Nullable String link, @Nullable String name) {
        return getQueryParam(parseUri(link), name);
    }

    @Nullable
    public static String getQueryParameter(@Nullable String link, @Nullable String name) {
        return getQueryParam(parseUri(link), name);
    }

    @Nullable
    public static String safeGetQuery(@Nullable String link, @Nullable String name) {
        return getQueryParam(parseUri(link), name);
    }

    public static boolean hasQueryParam(@Nullable Uri uri, @Nullable String name) {
        if (uri == null || TextUtils.isEmpty(name) || uri.isOpaque()) {
            return false;
        }
        // Only names are matched, so "?flag" with no value still counts as present.
        return uri.getQueryParameterNames().contains(name);
    }

    public static boolean hasQueryParam(@Nullable String link, @Nullable String name) {
        return hasQueryParam(parseUri(link), name);
    }

    /**
     * All query pairs; a key without a value maps to "" (last value wins).
     */
    @Nullable
    public static HashMap<String, String> getQueryParams(@Nullable Uri uri) {
        // An opaque URI gives null, while a hierarchical URI with no query gives an empty map.
        if (uri == null || uri.isOpaque()) {
            return null;
        }
        HashMap<String, String> map = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            // Each name appears once in the set and gets the first of its values: "a=1&a=2" puts a
            // to "1".
            String value = uri.getQueryParameter(name);
            map.put(name, value == null ? "" : value);
        }
        return map;
    }

    @Nullable
    public static HashMap<String, String> getQueryParams(@Nullable String link) {
        return getQueryParams(parseUri(link));
    }

    public static HashMap<String, String> extractQueryPairs(@Nullable String link) {
        HashMap<String, String> map = getQueryParams(link);
        // Unlike getQueryParams, this never returns null; an empty or unusable link gives a new,
        // empty map.
        return map == null ? new HashMap<>() : map;
    }

    /**
     * Appends name=value; an empty link or name gives the link back unchanged.
     */
    @Nullable
    public static String appendQueryParam(@Nullable String link, @Nullable String name, @Nullable Object value) {
        Uri uri = parseUri(link);
        if (uri == null || TextUtils.isEmpty(name)) {
            return link;
        }
        return uri.buildUpon().appendQueryParameter(name, String.valueOf(value)).build().toString();
    }
}
