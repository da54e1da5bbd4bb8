// Stand-in for the ixlelor pay SDK's UrlUtils: whether a string is an http(s) URL.
package com.ixlelor.web.base;

import android.webkit.URLUtil;

public class UrlUtils {
    public static boolean isValidUrl(String url) {
        return URLUtil.isNetworkUrl(url);
    }
}
