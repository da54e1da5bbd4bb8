/*
 * Reports whether the active network is connected, using the application from SdkManager. A
 * missing connectivity service or no active network reads as offline.
 */
package com.ralsavex.welmenex.module.live.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralsavex.welmenex.module.live.config.SdkManager;

/**
 * Network state for the live module.
 */
public final class NetUtils {
    private NetUtils() {
    }

    public static boolean isNetAvailable() {
        ConnectivityManager cm = (ConnectivityManager) SdkManager.INSTANCE.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
