/*
 * Builds a fresh header map on every call, so a changed app version, user agent or route tag
 * applies from the next request. The request argument is not read.
 */
package com.welmenex.retrofit.interceptor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.welmenex.androidapp.bean.env.GlobalRouteTagManager;
import com.welmenex.androidapp.router.UrlConstants;
import com.welmenex.androidapp.utils.UserSession;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * The app's common headers; Version, X-UserAgent and X-Welmenex-Original-Ua also enter the
 * request signature (ApiSigner).
 */
public final class HeaderInterceptor extends app.network.interceptors.HeaderInterceptor {
    @Override
    protected Map<String, String> headersFor(@NonNull Request request) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Version", UserSession.getAppVersion());
        headers.put("X-UserAgent", UrlConstants.getUserAgent());
        // Falls back to an empty string when the http.agent property is unset, so this header is
        // never null.
        headers.put("X-Welmenex-Original-Ua", System.getProperty("http.agent", ""));
        String routeTag = GlobalRouteTagManager.INSTANCE.getCurrRouteTag();
        // Null or empty route tags send no Global-Route-Tag header at all.
        if (!TextUtils.isEmpty(routeTag)) {
            headers.put("Global-Route-Tag", routeTag);
        }
        return headers;
    }
}
