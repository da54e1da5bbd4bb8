/*
 * Reports events to the Sensors Data SDK as one flat JSON object of common params plus caller
 * params, and logs it first when TrackMgr allows. trackClick builds a fixed ElementClick field set
 * and passes it to trackBiz. trackBiz drops blank event names and catches any failure, so neither
 * method throws to its caller.
 */
package com.welmenex.androidapp.module.statistics.tracker

import com.welmenex.androidapp.module.statistics.TrackMgr
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.ralsavex.welmenex.module.logger.AppLogger
import org.json.JSONObject

/**
 * 神策实现类
 */
object SensorsTracker {

    private const val TAG = "TrackMgr"

    /**
     * 格式化日志, 输出到console
     */
    private fun formatLogToConsole(eventName: String, obj: JSONObject) {
        if (TrackMgr.isLoggable()) {
            runCatching {
                // toString(2) indents nested values by two spaces.
                AppLogger.d(TAG, eventName + "\n" + obj.toString(2))
            }.onFailure {
                AppLogger.w(
                    TAG,
                    "格式化神策日志失败: ${it.message}，请使用SA.SensorsDataAPI手动过滤"
                )
            }
        }
    }

    /**
     * 上报动作
     * @param eventName 页面/事件名称
     * @param bizParams 每个页面独有的业务参数,可选
     */
    fun trackBiz(eventName: String?, bizParams: Map<String, String>?) {
        // A null, empty or whitespace-only name returns without reporting.
        if (eventName.isNullOrBlank()) {
            return
        }
        runCatching {
            val json = JSONObject()
            //通用参数
            val commonParams = TrackMgr.getCommonParams()
            // Caller params are put after these, so a shared key takes the caller's value.
            commonParams.forEach { (key, value) ->
                json.putOpt(key, value)
            }

            //业务参数
            bizParams?.forEach { (key, value) ->
                json.putOpt(key, value)
            }

            formatLogToConsole(eventName, json)

            // Any exception in this block, including from the SDK call, is logged as a warning and
            // swallowed.
            SensorsDataAPI.sharedInstance().track(eventName, json)
        }.onFailure { exception ->
            AppLogger.w(TAG, "神策埋点上报失败: ${exception.message}")
        }
    }

    /**
     * 上报点击
     * @param pageTitle 页面名称
     * @param elementName 点击的元素
     * @param elementContent 元素内容
     */
    @JvmOverloads
    fun trackClick(
        pageTitle: String?, elementName: String?, elementContent: String?, sourcePage: String?,
        label: String? = null, position: String? = null
    ) {
        // If label and position keep their null defaults, they are dropped below, so the event
        // carries only the first four fields, minus any of those that are null.
        val biz = mapOf(
            "page_title" to pageTitle, "element_name" to elementName, "element_content" to elementContent,
            "source_page" to sourcePage, "element_label" to label, "element_position" to position
        )
        // The !! cannot fail, because filterValues has already removed every null value.
        trackBiz("ElementClick", biz.filterValues { it != null }.mapValues { it.value!! })
    }
}
