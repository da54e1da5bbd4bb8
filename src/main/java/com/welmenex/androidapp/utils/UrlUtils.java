/*
 * URL helpers for app web pages. Most query-parameter, parsing and validation calls forward to a
 * UriUtils helper in the core module, while appendQueryParam and appendQueryParamIfAbsent build on
 * parseUri and hasQueryParam to add a parameter only to links that parse. Absolute page URLs are
 * formed by prefixing the web host from AppEnvManager, and two flag checks look for fixed
 * substrings in the link. Empty or unparsable input is returned unchanged rather than rejected.
 */
package com.welmenex.androidapp.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.bean.env.AppEnvManager;
import com.welmenex.androidapp.router.UrlConstants;

import java.util.HashMap;

/**
 * URL常用工具方法，一些web嵌套页面中需要使用的工具方法
 */
public class UrlUtils {

    private UrlUtils() {
    }

    @Nullable
    public static String appendQueryParam(final String link,
                                          final String paramName, final Object paramValue) {
        if (TextUtils.isEmpty(link) || TextUtils.isEmpty(paramName)) {
            return link;
        }
        Uri uri = parseUri(link);
        if (uri == null) {
            return link;
        }
        // The value goes through String.valueOf, so null is appended as the text "null".
        // Uri.Builder encodes the name and value, and adds a second parameter rather than
        // replacing one with the same name.
        return uri.buildUpon().appendQueryParameter(paramName, String.valueOf(paramValue)).build().toString();
    }

    @Nullable
    public static String appendQueryParamIfAbsent(final String link,
                                                  final String paramName, final String paramValue) {
        if (TextUtils.isEmpty(link) || TextUtils.isEmpty(paramName)) {
            return link;
        }
        // If the parameter already exists, the link is returned untouched, so repeated calls do
        // not stack copies.
        if (hasQueryParam(link, paramName)) {
            return link;
        }

        return appendQueryParam(link, paramName, paramValue);
    }

    public static boolean hasQueryParam(final Uri uri, final String paramName) {
        return com.ralsavex.welmenex.module.core.utils.UriUtils.hasQueryParam(uri, paramName);
    }

    public static boolean hasQueryParam(final String link, final String paramName) {
        return com.ralsavex.welmenex.module.core.utils.UriUtils.hasQueryParam(link, paramName);
    }


    @Nullable
    public static HashMap<String, String> getQueryParams(final Uri uri) {
        return com.ralsavex.welmenex.module.core.utils.UriUtils.getQueryParams(uri);
    }

    @Nullable
    public static HashMap<String, String> getQueryParams(final String link) {
        return com.ralsavex.welmenex.module.core.utils.UriUtils.getQueryParams(link);
    }

    @NonNull
    public static String getWebHomeUrl() {
        // Host and path are joined as plain strings with no slash inserted between them.
        return AppEnvManager.getInstance().getWebHost() + UrlConstants.HOME_PATH;
    }

    @NonNull
    public static String getWebRootUrl() {
        return AppEnvManager.getInstance().getWebHost() + UrlConstants.ROOT_PATH;
    }

    public static boolean isWebLink(final String link) {
        return com.ralsavex.welmenex.module.core.utils.UriUtils.isWebLink(link);
    }


    /**
     * @param link 页面链接
     * @return WebView 状态栏文字是否进行自适应
     */
    public static boolean isAdaptStatusBarTextColor(final String link) {
        // Plain substring match: the text anywhere in the link counts, including in the fragment
        // or inside a longer name such as xadaptStatusBarTextColor=1.
        return link != null
                && link.contains("adaptStatusBarTextColor=1");
    }
    /**
     * @param link 页面链接
     * @return WebView 是否需要关闭页面
     */
    public static boolean isNeedClose(final String link) {
        // Same substring rule as above, so needClose=10 also matches.
        return link != null
                && link.contains("needClose=1");
    }

    public static boolean isValidUrl(String url) {
        return com.ralsavex.welmenex.module.core.utils.UriUtils.isValidUrl(url);
    }


    public static String decodeHost(final String link) {
        return com.ralsavex.welmenex.module.core.utils.UriUtils.decodeHost(link);
    }


    public static String getQueryParam(final Uri uri, final String paramName) {
        return com.ralsavex.welmenex.module.core.utils.UriUtils.getQueryParam(uri, paramName);
    }

    public static String getQueryParam(final String link, final String paramName) {
        return com.ralsavex.welmenex.module.core.utils.UriUtils.getQueryParam(link, paramName);
    }

    @Nullable
    public static Uri parseUri(final String link) {
        return com.ralsavex.welmenex.module.core.utils.UriUtils.parseUri(link);
    }

    @Nullable
    public static String toAbsoluteUrl(@Nullable final String link) {
        if (TextUtils.isEmpty(link)) {
            return link;
        }
        // Only http and https links are returned as they are. Any other link, such as a relative
        // path /a/b, gets the web host prefixed as host + /a/b.
        if (URLUtil.isHttpUrl(link) || URLUtil.isHttpsUrl(link)) {
            return link;
        }
        return AppEnvManager.getInstance().getWebHost() + link;
    }

    /**
     * 原样返回链接
     */
    public static String identity(final String link) {
        return link;
    }
}
