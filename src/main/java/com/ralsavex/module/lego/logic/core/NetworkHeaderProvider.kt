/*
 * Builds the request header map for a client. Values fixed for the device are computed once,
 * lazily, on first use. Each getHeaders call then writes the per-request values into that same map
 * and returns it. Keys set by an earlier call stay in the map, such as lego_mac or lego_lat.
 */
package com.ralsavex.module.lego.logic.core

import android.os.Build
import com.ralsavex.module.lego.logic.utils.DeviceUtils
import com.dortefen.lego.util.StringUtils
import com.ralsavex.module.lego.logic.utils.NetUtils

class NetworkHeaderProvider constructor(private val legoClient: LegoClient) {
    /**
     * The lazy block reads the context from the constructor's client, not from the client passed
     * to getHeaders.
     */
    private val headers: MutableMap<String, String> by lazy {
        val headers = LinkedHashMap<String, String>()
        headers["lego_resolution"] = DeviceUtils.getDisplay(legoClient.context)
        // The model and OS release are URL-encoded before use as header values.
        headers["lego_ua"] = StringUtils.urlEncode(Build.MODEL)
        headers["lego_os"] = "android"
        headers["lego_osv"] = StringUtils.urlEncode(Build.VERSION.RELEASE)
        headers["lego_ak47"] = ""
        headers["lego_brand"] = Build.BRAND
        headers["f"] = "58"
        headers
    }

    /**
     * This parameter shadows the constructor property, so all values below come from the caller's
     * client.
     */
    fun getHeaders(legoClient: LegoClient): Map<String, String> {
        headers["lego_appid"] = legoClient.appId
        headers["lego_productorid"] = legoClient.productId
        headers["lego_channelid"] = legoClient.channel
        // A null version name becomes an empty string.
        headers["lego_version"] = DeviceUtils.getAppVersionName(legoClient.context) ?: ""
        headers["request_remove_latlon"] = if (legoClient.removeRequestLatLon) "1" else "0"
        // The MAC address is only added when the client allows privacy info.
        if (legoClient.usePrivacyInfo) {
            headers["lego_mac"] = DeviceUtils.getMacAddress(legoClient.context)
        }

        headers["lego_devid"] = DeviceUtils.getImei(
            legoClient.context,
            legoClient.prefs,
            legoClient.deviceId,
            legoClient.usePrivacyInfo
        )
        // An empty deviceQId leaves the key unset, or keeps its value from an earlier call.
        if (legoClient.deviceQId.isNotEmpty()) {
            headers["lego_devqid"] = legoClient.deviceQId
        }

        if (!legoClient.removeRequestLatLon) {
            // Both coordinates are turned into Double and then into strings.
            headers["lego_lat"] = legoClient.latitude.toDouble().toString()
            headers["lego_lon"] = legoClient.longitude.toDouble().toString()
        }

        headers["lego_apn"] = StringUtils.urlEncode(NetUtils.getNetType(legoClient.context))
        // Stamped at the time of each call, so every request carries its own time.
        headers["lego_clienttime"] = System.currentTimeMillis().toString()

        return headers
    }
}
