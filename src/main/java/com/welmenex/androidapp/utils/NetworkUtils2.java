/*
 * Answers connectivity questions for the app. isDisconnected and its aliases ask AppContextHolder
 * whether Wi-Fi or mobile data is connected. isMobileData and getNetworkType read the active
 * NetworkInfo from ConnectivityManager. isReportable and shouldReport reuse isDisconnected to drop
 * failures that happen while the device is offline.
 */
package com.welmenex.androidapp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.welmenex.retrofit.exception.NetException;

/**
 * 网络状态判断
 */
public final class NetworkUtils2 {

    private NetworkUtils2() {
    }

    private static NetworkInfo activeNetwork() {
        // Any exception while getting the service or its network info is treated as no active
        // network.
        try {
            ConnectivityManager cm = (ConnectivityManager) AppContextHolder.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }

    /** 没有任何可用网络(WiFi 与移动网络都未连接) */
    public static boolean isDisconnected() {
        return !AppContextHolder.isWifiOrMobileConnected();
    }

    public static boolean isOffline() {
        // isOffline and isNetworkUnavailable are plain aliases of isDisconnected.
        return isDisconnected();
    }

    public static boolean isNetworkUnavailable() {
        return isDisconnected();
    }

    /** 当前使用移动网络上网 */
    public static boolean isMobileData() {
        NetworkInfo info = activeNetwork();
        // Needs an active, connected network of mobile type. While Wi-Fi is the active network,
        // this gives false even if mobile data is also up.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /** 当前网络类型: wifi / mobile / none */
    public static String getNetworkType() {
        NetworkInfo info = activeNetwork();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Any connected type other than Wi-Fi, such as Ethernet, is reported as "mobile".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    /** 请求失败是否需要上报: 设备无网络导致的失败不上报 */
    public static boolean isReportable(NetException e) {
        // A null exception is not reportable, and neither is any failure while the device is
        // disconnected.
        return e != null && !isDisconnected();
    }

    public static boolean shouldReport(Throwable e) {
        return e != null && !isDisconnected();
    }
}
