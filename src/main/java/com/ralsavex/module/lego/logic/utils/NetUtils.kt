/*
 * Reports the active network through the ConnectivityManager and NetworkInfo API, as a type label
 * or a connected flag. Both methods swallow any exception and fall back to an empty label or
 * false.
 */
package com.ralsavex.module.lego.logic.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.ralsavex.module.lego.logic.log.LogTagFactory

object NetUtils {

    private val TAG = LogTagFactory.getTag(NetUtils::class.java)

    @SuppressLint("MissingPermission")
    fun getNetType(context: Context): String {
        var networkType: String? = null
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            var netInfo: NetworkInfo? = null
            if (connectivityManager != null) {
                netInfo = connectivityManager.activeNetworkInfo
            }
            if (netInfo != null && netInfo.isAvailable) {
                networkType = netInfo.typeName
                // For cellular networks the label becomes extraInfo, or "MOBILE#[]" when extraInfo
                // is null; other types keep typeName, such as "WIFI".
                if ("MOBILE".equals(networkType, ignoreCase = true)) {
                    networkType = netInfo.extraInfo
                    if (networkType == null) {
                        networkType = netInfo.typeName + "#[]"
                    }
                }
            }
        } catch (ignore: Throwable) {
        }
        // Empty when there is no manager, no active network, the network is unavailable, or a
        // lookup threw.
        return networkType ?: ""
    }

    @SuppressLint("MissingPermission")
    fun isConnect(context: Context): Boolean {
        try {
            val connectivity =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            if (connectivity != null) {
                val info = connectivity.activeNetworkInfo
                if (info != null && info.isConnected) {
                    // Both isConnected and the CONNECTED state must hold before true is reported.
                    if (info.state == NetworkInfo.State.CONNECTED) {
                        return true
                    }
                }
            }
        } catch (ignore: Throwable) {
        }
        return false
    }
}
