/*
 * Calls privacy-sensitive Android APIs one at a time and logs each result under TAG, so a
 * developer can see whether interception of those calls takes effect. These APIs cover IMEI,
 * device ID, host IP, last and live location, and sensors. Each check resolves the Application
 * through ctx and then fetches its own system service. Most checks wrap the call in runCatching so
 * an exception is logged as an error instead of propagating. The location checks first test
 * PermissionDialogRequest and then either read the cached fix or register the shared
 * locationListener, which keeps logging fixes afterwards.
 */
package com.welmenex.androidapp.aop

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.telephony.TelephonyManager
import com.welmenex.androidapp.utils.AppContextHolder
import com.welmenex.androidapp.utils.PermissionDialogRequest
import com.qiniu.android.utils.AndroidNetwork
import com.ralsavex.welmenex.module.logger.AppLogger
import com.ralsavex.welmenex.module.core.ext.safeToJson

/**
 * 权限监控 Hook 验证
 * 可通过代码直接调用各 API，验证 AOP 拦截是否生效。
 * 包含：IMEI/DeviceId、定位 API 的验证方法。
 */
object HookVerifier {
    /**
     * Shared by every log line here, including the listener callbacks, so all output can be
     * filtered by one tag.
     */
    @Suppress("SpellCheckingInspection")
    const val TAG = "Hook"

    /**
     * One instance for the whole object, so every registration made by requestLocationUpdates
     * hands the LocationManager the same listener.
     */
    private val locationListener = object : LocationListener {
        override fun onLocationChanged(loc: Location) {
            AppLogger.info(TAG, "onLocationChanged(): {0}", loc.safeToJson())
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            super.onStatusChanged(provider, status, extras)
            AppLogger.info(TAG, "onStatusChanged(): {0}", status)
        }
    }

    /**
     * A getter rather than a stored value, so the holder is queried on every access and nothing is
     * cached in this object.
     */
    private val ctx: Application
        get() = AppContextHolder.getApplication()

    fun doTest() {
        // Does nothing; none of the checks below is run.
    }

    private fun getImei() {
        // Without the phone-state permission the TelephonyManager read throws SecurityException,
        // which this turns into an error log.
        runCatching {
            val manager = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val result = manager.imei
            AppLogger.info(TAG, "getImei() 成功: {0}", result)
        }.onFailure {
            AppLogger.error(TAG, "getImei() 异常: {0}", it)
        }
    }

    private fun getImeiSlotIndex() {
        runCatching {
            val manager = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Index 0 selects the first SIM slot, so this checks the per-slot overload rather than
            // the default one.
            val result = manager.getImei(0)
            AppLogger.info(TAG, "getImeiSlotIndex() 成功: {0}", result)
        }.onFailure {
            AppLogger.error(TAG, "getImeiSlotIndex() 异常: {0}", it)
        }
    }

    private fun getDeviceId() {
        runCatching {
            val manager = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            @Suppress("DEPRECATION")
            val result = manager.deviceId
            AppLogger.info(TAG, "getDeviceId() 成功: {0}", result)
        }.onFailure {
            AppLogger.error(TAG, "getDeviceId() 异常: {0}", it)
        }
    }

    private fun getDeviceIdSlotIndex() {
        runCatching {
            val manager = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            @Suppress("DEPRECATION")
            val result = manager.getDeviceId(0)
            AppLogger.info(TAG, "getDeviceIdSlotIndex() 成功: {0}", result)
        }.onFailure {
            AppLogger.error(TAG, "getDeviceIdSlotIndex() 异常: {0}", it)
        }
    }

    /**
     * Not wrapped in runCatching, so any exception from the host IP lookup reaches the caller.
     */
    private fun getQnHostIP() {
        AppLogger.info(TAG, "getQnHostIP() 成功: {0}", AndroidNetwork.getHostIP())
    }

    @SuppressLint("MissingPermission")
    private fun getLastKnownLocation() {
        // Returns silently without logging when the permission is absent, so no output at all
        // means the check was skipped.
        if (!PermissionDialogRequest.hasLocationPermission()) {
            return
        }

        runCatching {
            val manager = ctx.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val provider = LocationManager.NETWORK_PROVIDER
            // Can be null when the network provider holds no cached fix.
            val loc = manager.getLastKnownLocation(provider)
            AppLogger.info(TAG, "getLastKnownLocation() 成功: {0}", loc.safeToJson())
        }.onFailure {
            AppLogger.error(TAG, "getLastKnownLocation() 异常: {0}", it)
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        if (!PermissionDialogRequest.hasLocationPermission()) {
            return
        }

        // Prefers fine accuracy at low power, with no cost, speed, bearing or altitude required.
        val criteria = Criteria().apply {
            val recommendedAccuracy = Criteria.ACCURACY_FINE
            setAccuracy(recommendedAccuracy)
            setSpeedRequired(false)
            setCostAllowed(false)
            setBearingRequired(false)
            setAltitudeRequired(false)
            setPowerRequirement(Criteria.POWER_LOW)
        }
        val locationManager = ctx.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // With enabledOnly set to true, getBestProvider may return null if no matching provider is
        // enabled; null or blank falls back to the network provider.
        val provider =
            locationManager.getBestProvider(criteria, true).takeUnless { it.isNullOrBlank() }
                ?: LocationManager.NETWORK_PROVIDER
        AppLogger.info(TAG, "已获取定位权限，调用定位")
        // Updates arrive no more often than every 3000 ms, and only after the device moves at
        // least 10 m.
        val minTimeMs = 3000L
        val minDistanceM = 10f
        val listener = locationListener
        // No Looper is passed, so the calling thread must have one. Not wrapped in runCatching, so
        // failures propagate.
        locationManager.requestLocationUpdates(provider, minTimeMs, minDistanceM, listener)
    }

    private fun getSensorList() {
        runCatching {
            val manager = ctx.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            // TYPE_ALL returns every sensor regardless of type.
            val list = manager.getSensorList(Sensor.TYPE_ALL)
            AppLogger.info(TAG, "getSensorList() 成功: {0}", list)
        }.onFailure {
            AppLogger.error(TAG, "getSensorList() 异常: {0}", it)
        }
    }

    private fun getSensors() {
        runCatching {
            val manager = ctx.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            @Suppress("DEPRECATION")
            val count = manager.sensors
            AppLogger.info(TAG, "getSensors() 成功: {0}", count)
        }.onFailure {
            AppLogger.error(TAG, "getSensors() 异常: {0}", it)
        }
    }
}
