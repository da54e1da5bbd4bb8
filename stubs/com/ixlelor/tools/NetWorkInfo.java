// Stand-in for the ixlelor pay SDK's NetWorkInfo: whether a string is an http(s) URL.
package com.ixlelor.tools;

import android.webkit.URLUtil;

public class NetWorkInfo {
    public static boolean isUrl(String url) {
        return URLUtil.isNetworkUrl(url);
    }
}
