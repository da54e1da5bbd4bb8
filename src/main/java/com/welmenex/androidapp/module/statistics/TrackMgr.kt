/*
 * Routes analytics events to two trackers, Lego and Sensors, from a single object. trackBiz sends
 * each business event to Lego first, then maps its action type to a Sensors event name and
 * forwards the parameters to Sensors. trackApm goes to Lego only. migrateSensorsToLego runs the
 * other way: it maps a Sensors name back to an action type, strips the shared Sensors properties
 * and sends the rest to Lego. getCommonParams builds those shared properties, and debug logging
 * depends on isLoggable.
 */
package com.welmenex.androidapp.module.statistics

import android.os.Build
import com.welmenex.androidapp.module.statistics.data.TrackEvent
import com.welmenex.androidapp.module.statistics.tracker.LegoTracker
import com.welmenex.androidapp.module.statistics.tracker.SensorsTracker
import com.welmenex.androidapp.router.UrlConstants
import com.welmenex.androidapp.utils.JsonUtils
import com.welmenex.androidapp.utils.ScreenUtils
import com.welmenex.androidapp.utils.SharedPrefsHelper
import com.welmenex.androidapp.utils.UserSession
import com.ralsavex.welmenex.module.logger.AppLogger
import org.json.JSONObject

/**
 * 埋点统一入口：乐高与神策
 */
object TrackMgr {
    const val TAG = "TrackMgr"

    /**
     * Lazy, so the preference store is opened only when getCommonParams first reads a token or
     * device value.
     */
    private val tokenPreUtils by lazy {
        SharedPrefsHelper("com.plum.header")
    }
    private val devicePreUtils by lazy {
        SharedPrefsHelper("com.plum.deviceinfo")
    }

    /**
     * 神策埋点迁移到乐高
     */
    @JvmStatic
    fun migrateSensorsToLego(eventName: String?, properties: JSONObject?) {
        // A null or blank name returns before any event is built, so nothing is tracked.
        if (eventName.isNullOrBlank()) return
        // Any failure while converting or sending is logged and swallowed, so the event is dropped
        // and the caller never sees an exception.
        try {
            // 处理事件名
            val actionType = eventName2ActionType(eventName)
            val eventModel = TrackEvent("sensorsMigrate", actionType)
            // 移除公共数据
            sensorsCommonKeys.forEach { properties?.remove(it) }
            // Keys are read after the common ones are removed from the caller's JSONObject, which
            // is changed in place. For example, {"phone_brand":"x","page":"home"} ends up as only
            // page=home.
            properties?.keys()?.forEach { key ->
                eventModel.putParam(key, properties.getString(key))
            }
            if (isLoggable()) {
                AppLogger.d(TAG, "迁移神策埋点到乐高: ${JsonUtils.toJson(eventModel)}")
            }
            LegoTracker.trackBiz(eventModel)
        } catch (e: Throwable) {
            AppLogger.e(TAG, "迁移神策埋点到乐高失败: ${e.message}")
        }
    }

    @JvmStatic
    fun trackApm(ev: TrackEvent) {
        LegoTracker.trackApm(ev)
    }

    /**
     * 乐高+神策
     */
    @JvmStatic
    fun trackBiz(ev: TrackEvent) {
        // 乐高
        LegoTracker.trackBiz(ev)
        // 神策
        val eventName = actionType2EventName(ev.actionType)

        // Null or blank keys are filtered out first, so the empty-string fallback in mapKeys only
        // narrows the key type to non-null.
        val properties = ev.params?.filterKeys {
            !it.isNullOrBlank()
        }?.mapKeys { it.key ?: "" }
        SensorsTracker.trackBiz(eventName, properties)
    }


    /**
     * 乐高 actionType 转神策事件名
     */
    fun actionType2EventName(actionType: String): String {
        // These pairs mirror eventName2ActionType, so a mapped name converts back to the same
        // value. Unknown names pass through unchanged.
        return actionType.let {
            when (it) {
                "zpmclick" -> "ElementClick"
                "zpmshow" -> "\$pageview"
                "Areaexposure" -> "ModularShow"
                else -> it
            }
        }.also {
            if (isLoggable() && it != actionType) AppLogger.d(TAG, "$actionType -> $it")
        }
    }

    fun eventName2ActionType(eventName: String): String {
        return eventName.let {
            when (it) {
                // 神策转乐高
                "ElementClick" -> "zpmclick"
                "\$pageview" -> "zpmshow"
                "ModularShow" -> "Areaexposure"
                else -> it
            }
        }.also {
            if (isLoggable() && it != eventName) AppLogger.d(TAG, "$eventName -> $it")
        }
    }

    /**
     * 神策公共属性的key，迁移到乐高时移除
     */
    private val sensorsCommonKeys by lazy {
        // Matches every key getCommonParams can produce except "t", so migrated events lose the
        // shared Sensors properties.
        setOf(
            "ExperimentGroup",
            "OriginAppDeviceAppToken",
            "PlumFrontend",
            "OriginAppDeviceId",
            "OriginAppDeviceIdType",
            "OriginUserId",
            "\$app_version",
            "phone_brand",
            "phone_model",
            "phone_system",
            "phone_ram",
            "phone_rom"
        )
    }

    /**
     * 神策公共属性
     */
    @Suppress("SpellCheckingInspection")
    fun getCommonParams(): Map<String, String?> {
        // The map is mutable so OriginUserId can be added below. Missing preference values become
        // empty strings.
        return mutableMapOf(
            "t" to "260",
            "PlumFrontend" to "Android客户端",
            "phone_brand" to Build.BRAND,
            "phone_model" to Build.MODEL,
            "phone_system" to Build.VERSION.RELEASE,
            "phone_ram" to ScreenUtils.getRamSize().toString(),
            "phone_rom" to ScreenUtils.getRomSize().toString(),
            "\$app_version" to UserSession.getAppVersion(),
            "ExperimentGroup" to UrlConstants.EXPERIMENTGROUP.replace("%", ""),
            "OriginAppDeviceAppToken" to tokenPreUtils.getString("com.plum.token1", ""),
            // OriginAppDeviceIdType 设备id类型 OriginAppDeviceId 设备id
            "OriginAppDeviceId" to devicePreUtils.getString(
                "com.plum.deviceid",
                ""
            ),
            "OriginAppDeviceIdType" to devicePreUtils.getString(
                "com.plum.devicetype",
                ""
            ),
        ).apply {
            // OriginUserId is present only while a user is logged in.
            if (UserSession.isLoggedIn()) this["OriginUserId"] = UserSession.getUserId()
        }
    }

    // 埋点调试日志开关，默认关闭
    fun isLoggable(): Boolean {
        // Always false, so every debug log guarded by this check is skipped.
        return false
    }
}
