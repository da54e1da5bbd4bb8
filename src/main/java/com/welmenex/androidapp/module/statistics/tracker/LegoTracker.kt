/*
 * Sends a TrackEvent through one of two Lego proxies, apm or business, after adding a JSON copy of
 * the event to its own params. Both public methods run the same steps in order. They push common
 * params to the proxy, build the backup JSON, log it if allowed, write it, then send at once when
 * LegoBoot asks for immediate reporting. appendBackupParams changes the event itself, so the
 * logged and written params already hold the backup entry.
 */
package com.welmenex.androidapp.module.statistics.tracker

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.serializer.SerializerFeature
import com.welmenex.androidapp.boot.LegoBoot
import com.welmenex.androidapp.module.statistics.TrackIdentifier
import com.welmenex.androidapp.module.statistics.TrackMgr
import com.welmenex.androidapp.module.statistics.data.TrackEvent
import com.welmenex.androidapp.utils.JsonUtils
import com.ralsavex.welmenex.module.logger.AppLogger
import com.ralsavex.module.lego.logic.LegoApmProxy
import com.ralsavex.module.lego.logic.LegoBizProxy
import org.json.JSONObject

/**
 * Lego埋点实现类
 */
object LegoTracker {
    private const val TAG = "TrackMgr"
    private const val EVENT_KEY = "event"
    private const val BACKUP_KEY = "backup"
    private const val HBL_SENSORS_KEY = "hblSensors"

    /**
     * 转数据到神策埋点
     */
    private fun appendBackupParams(ev: TrackEvent) {
        // Later puts overwrite earlier ones. For a key found in several sources, the event's own
        // params win over identifier params, which win over common params. org.json putOpt skips
        // null keys and values.
        val jsonObject = JSONObject()
        jsonObject.putOpt(EVENT_KEY, TrackMgr.actionType2EventName(ev.actionType))
        for ((key, value) in TrackMgr.getCommonParams()) {
            jsonObject.putOpt(key, value)
        }
        for ((key, value) in TrackIdentifier.getIdentifierParams()) {
            jsonObject.putOpt(key, value)
        }
        ev.params?.let {
            for ((key, value) in it) {
                jsonObject.putOpt(key, value)
            }
        }
        // The merged object is nested under hblSensors and stored as a JSON string under backup,
        // so the event params carry it as one string field.
        val eventParams = JSONObject()
        eventParams.put(HBL_SENSORS_KEY, jsonObject)
        ev.putParam(BACKUP_KEY, eventParams.toString())
    }

    /**
     * 格式化日志, 输出到console
     */
    private fun formatLogToConsole(ev: TrackEvent) {
        if (TrackMgr.isLoggable()) {
            runCatching {
                // Serializes the whole event, then parses the backup string again so it prints as
                // nested JSON rather than an escaped string.
                val obj = JSON.parseObject(JsonUtils.toJson(ev))
                val objParams = obj.getJSONObject("params")
                val backup = objParams.getString(BACKUP_KEY)
                objParams[BACKUP_KEY] = JSON.parseObject(backup)
                AppLogger.d(
                    TAG,
                    "\n" + JSON.toJSONString(
                        obj,
                        SerializerFeature.PrettyFormat,
                        SerializerFeature.WriteMapNullValue
                    )
                )
            }.onFailure {
                // A formatting error only logs this warning and does not stop the report.
                AppLogger.w(
                    TAG,
                    "格式化Lego日志失败: ${it.message}，请使用LegoV2手动过滤"
                )
            }
        }
    }

    /**
     * 上报apm日志
     */
    fun trackApm(ev: TrackEvent) = with(LegoApmProxy) {
        // Common params go to the proxy here as well as into the backup JSON built next.
        for ((key, value) in TrackMgr.getCommonParams()) {
            this.appendCommonTraceParam(key, value)
        }
        // Must run before formatLogToConsole and write, because both read the backup entry it adds
        // to the params.
        appendBackupParams(ev)
        formatLogToConsole(ev)
        this.write(ev.pageType, ev.actionType, ev.sectionId, ev.params)
        // Without immediate reporting, send is not called here.
        if (LegoBoot.isReportImmediately()) {
            this.send()
        }
    }

    /**
     * 上报业务日志
     */
    fun trackBiz(ev: TrackEvent) = with(LegoBizProxy) {
        // Same sequence as trackApm, aimed at LegoBizProxy.
        for ((key, value) in TrackMgr.getCommonParams()) {
            this.appendCommonTraceParam(key, value)
        }
        appendBackupParams(ev)
        formatLogToConsole(ev)
        this.write(ev.pageType, ev.actionType, ev.sectionId, ev.params)
        if (LegoBoot.isReportImmediately()) {
            this.send()
        }
    }
}
