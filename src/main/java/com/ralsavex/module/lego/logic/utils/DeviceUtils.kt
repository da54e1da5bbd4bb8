/*
 * Reads device and app identifiers and caches the app version, device id and MAC in process-wide
 * fields, so later calls skip the system lookups. getImei walks a fallback chain: telephony id,
 * Wi-Fi MAC, ANDROID_ID, a caller default, a value persisted in LegoKVCache under lego_devid, and
 * finally a fresh random id that it persists there. Lookups that throw are swallowed and treated
 * as missing.
 */
package com.ralsavex.module.lego.logic.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.provider.Settings
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.WindowManager
import com.ralsavex.module.lego.logic.core.LegoKVCache
import com.ralsavex.module.lego.logic.log.LogTagFactory

object DeviceUtils {

    private val TAG = LogTagFactory.getTag(DeviceUtils::class.java)

    /**
     * Once non-empty, getImei returns this without reading its arguments, so a later
     * usePrivacyInfo or defaultDevId value has no effect.
     */
    private var mDeviceImei: String? = null
    private var appVersionName: String? = null
    private var macAddress: String? = null

    fun getAppVersionName(context: Context?): String? {
        // The lookup is retried on every call while the cache is null or blank; for example, with
        // a null context it stays null.
        if (appVersionName.isNullOrBlank()) {
            try {
                appVersionName = context?.packageManager?.getPackageInfo(context.packageName, 0)?.versionName
            } catch (ignore: Throwable) {

            }
        }
        return appVersionName
    }

    /**
     * 获取屏幕尺寸
     */
    fun getDisplay(context: Context): String {
        var w = 0
        var h = 0
        val point = Point()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        // getRealSize fills point with the full display size; a null window manager or display
        // leaves it at 0,0, which triggers the fallback below.
        wm?.defaultDisplay?.getRealSize(point)
        w = point.x
        h = point.y
        // 取不到真实尺寸时退回 DisplayMetrics
        if (w <= 0) {
            val dm = context.resources.displayMetrics
            w = dm.widthPixels
            h = dm.heightPixels
        }
        // Formatted as width_height, for example 1080_2340.
        return w.toString() + "_" + h
    }

    /**
     * 依次尝试 IMEI、MAC、ANDROID_ID、defaultDevId、缓存值，最后生成新的随机id并缓存
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getImei(
        context: Context,
        kvCacheClient: LegoKVCache,
        defaultDevId: String?,
        usePrivacyInfo: Boolean
    ): String {
        if (!mDeviceImei.isNullOrEmpty()) {
            return mDeviceImei!!
        }
        var deviceId: String? = null
        try {
            if (usePrivacyInfo) {
                deviceId =
                    (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).deviceId
            }
        } catch (ignore: Throwable) {
        }
        // The values "0" and fifteen zeros count as no id, so the MAC is tried next.
        if (TextUtils.isEmpty(deviceId) || "0" == deviceId || "000000000000000" == deviceId) {
            try {
                if (usePrivacyInfo) {
                    val wmgr =
                        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    deviceId = wmgr.connectionInfo.macAddress
                }
            } catch (ignore: Throwable) {
                deviceId = null
            }
            // A reported 02:00:00:00:00:00 is likewise treated as missing.
            if (TextUtils.isEmpty(deviceId) || "0" == deviceId || "02:00:00:00:00:00" == deviceId) {
                try {
                    if (usePrivacyInfo) {
                        deviceId = Settings.System.getString(
                            context.contentResolver,
                            Settings.Secure.ANDROID_ID
                        )
                    }
                } catch (ignore: Throwable) {
                    deviceId = null
                }
                if (TextUtils.isEmpty(deviceId)) {
                    // With usePrivacyInfo false, every platform lookup is skipped, so the result
                    // comes from here onward.
                    deviceId = defaultDevId
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = kvCacheClient.getString(context, "lego_devid", null)
                        if (TextUtils.isEmpty(deviceId)) {
                            // The new random id is persisted so it survives restarts; if
                            // generation yields nothing, "0" is returned uncached and the next
                            // call retries.
                            deviceId = UUIDUtils.getUUID(15)
                            if (TextUtils.isEmpty(deviceId)) {
                                return "0"
                            }
                            kvCacheClient.putString(context, "lego_devid", deviceId)
                        }
                    }
                }
            }
        }
        // Whichever source supplied the id, it is cached and returned lowercased.
        mDeviceImei = deviceId?.lowercase()
        return mDeviceImei ?: "0"
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getMacAddress(context: Context): String {
        // Unlike getImei, this ignores any privacy flag; a null or failed read returns "" and is
        // retried on the next call.
        if (macAddress.isNullOrBlank()) {
            try {
                val wmgr = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                macAddress = wmgr.connectionInfo.macAddress
            } catch (ignore: Throwable) {
            }
        }
        return macAddress ?: ""
    }
}
