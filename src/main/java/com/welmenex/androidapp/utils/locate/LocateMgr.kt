/*
 * Gives pages a one-shot location, synchronously, from the device's last known fixes, without
 * requesting a fresh one. locate checks permission, picks the newest fix among the enabled
 * providers and reports exactly one LocateResult through onLocated before it returns.
 * LocateOptions decides whether that fix counts as cached.
 */
package com.welmenex.androidapp.utils.locate

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import com.welmenex.androidapp.utils.AppContextHolder

/**
 * With the default of 0, a fix is flagged as cached only when its age works out to 0 ms or less.
 */
class LocateOptions {
    /** A last known fix younger than this (ms) is answered as a cached location. */
    var cacheMaxAge: Long = 0L
}

class LocateResult(
    val code: Int,
    val location: Location?,
    val isCache: Boolean,
    val cachedTimeMillis: Long,
    val message: String?
)

interface LocateCallback {
    fun onStatusUpdate(status: String?, code: Int, message: String?)
    fun onLocated(resp: LocateResult)
}

/**
 * One-shot location for pages: answers the newest last known fix of the device's providers,
 * or a failure when location permission or a fix is missing.
 */
object LocateMgr {
    const val CODE_NO_PERMISSION = -1
    const val CODE_NO_LOCATION = -2

    @SuppressLint("MissingPermission")
    @JvmStatic
    fun locate(authKey: String, needAddress: Boolean, options: LocateOptions, callback: LocateCallback) {
        val context = AppContextHolder.getApplication()
        // Either fine or coarse permission is enough. With neither, CODE_NO_PERMISSION is answered
        // without touching LocationManager.
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            callback.onLocated(LocateResult(CODE_NO_PERMISSION, null, false, 0L, "没有定位权限"))
            return
        }
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        // The newest fix by elapsed realtime wins. A missing LocationManager, no enabled provider
        // or no fix anywhere all leave location null.
        val location = manager?.getProviders(true)
            ?.mapNotNull { manager.getLastKnownLocation(it) }
            ?.maxByOrNull { it.elapsedRealtimeNanos }
        if (location == null) {
            callback.onLocated(LocateResult(CODE_NO_LOCATION, null, false, 0L, "定位失败"))
            return
        }
        // The age is in ms, taken from two nanosecond elapsed-realtime clocks: a fix taken
        // 2,500,000,000 ns ago is 2500 ms old, which counts as cached when cacheMaxAge is 3000 but
        // not when it is 2000. cachedTimeMillis takes the fix's wall-clock time.
        val age = (SystemClock.elapsedRealtimeNanos() - location.elapsedRealtimeNanos) / 1_000_000
        callback.onLocated(LocateResult(0, location, age <= options.cacheMaxAge, location.time, null))
    }
}
