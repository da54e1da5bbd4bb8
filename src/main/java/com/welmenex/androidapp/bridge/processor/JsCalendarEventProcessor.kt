/*
 * Handles a JS request to add or remove a system calendar event. The JSON payload is parsed,
 * checked and converted to a CalendarEvent, and the action is chosen by its type only after
 * calendar read and write permissions are granted. Each added event's id is stored in
 * CalendarProvider under a key built from the request's unique id and start time. Deletion looks
 * the id up by that same key, so add and delete requests must carry matching values. Results go
 * back to JS through onSuccess or onFailed with a message.
 */
package com.welmenex.androidapp.bridge.processor

import android.Manifest
import android.text.TextUtils
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bridge.bean.JsCalendarEvent
import com.welmenex.androidapp.utils.JsonUtils
import com.welmenex.androidapp.utils.PermissionCallback
import com.welmenex.androidapp.utils.calendar.CalendarEvent
import com.welmenex.androidapp.utils.calendar.CalendarProvider

/**
 * Adds or removes a system calendar event on behalf of the JS side.
 */
class JsCalendarEventProcessor : JsBaseProcessor() {

    companion object {
        const val UNSUPPORTED_EVENT_TYPE = "不支持的操作类型"
        const val DEL_EXISTED_EVENT_FAILED = "删除已存在的日历失败"
        const val ADD_CALENDAR_FAILED = "添加日历失败"
        const val DEL_CALENDAR_FAILED = "删除日历失败"
        const val CONVERT_CALENDAR_FAILED = "JS侧实体转Java日历实体失败"
    }

    override fun onProcess(jsBean: JsPlumBean) {
        val callback = jsBean.callback
        // Without a callback nothing can be reported back, so the request is dropped silently
        // before any parsing.
        if (TextUtils.isEmpty(callback)) return
        val calendarBean =
            JsonUtils.fromJson(jsBean.payload, JsCalendarEvent::class.java)
        if (calendarBean == null || !calendarBean.isValid()) {
            onFailed(null, "参数错误")
            return
        }
        val calendarEvent = calendarBean.toCalendarEvent()
        if (calendarEvent == null) {
            onFailed(null, CONVERT_CALENDAR_FAILED)
            return
        }
        requestPermissions(arrayOf(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
        ), object : PermissionCallback {
            // This branch reports the same failure as a denial, so the action runs only from
            // onGranted.
            override fun onPermissionsGranted(deniedPermission: MutableList<String>) {
                onFailed(null, "申请权限失败")
            }

            override fun onDenied(deniedPermissions: MutableList<String>) {
                onFailed(null, "申请权限失败")
            }

            override fun onGranted() {
                // For example, uniqueId 42 and timeMills 1700000000000 give the key
                // "42/1700000000000".
                val eventKey = generateRecordKey(calendarBean.uniqueId, calendarBean.timeMills!!)
                // Type 1 adds the event and type 2 deletes it; any other value fails, after
                // permissions have already been requested.
                when (calendarBean.type) {
                    1 -> {
                        if (addCalendar(calendarEvent, eventKey)) onSuccess() else onFailed(
                            null, ADD_CALENDAR_FAILED
                        )
                    }
                    2 -> {
                        if (delCalendar(eventKey)) onSuccess() else onFailed(
                            null, DEL_CALENDAR_FAILED
                        )
                    }
                    else -> onFailed(null, UNSUPPORTED_EVENT_TYPE)
                }
            }
        })
    }

    private fun addCalendar(calendarEvent: CalendarEvent, recordKey: String): Boolean {
        // -1 means no id is stored for this key. If the stored event still exists, it is left in
        // place and a new event is inserted anyway.
        val eventId = CalendarProvider.getEventId(recordKey)
        // A stored record whose event no longer exists is dropped before adding again
        if (eventId != -1L && !CalendarProvider.eventExists(eventId)) {
            CalendarProvider.removeEventId(recordKey)
        }
        val insertEvent = CalendarProvider.insertEvent(calendarEvent)
        // The new id is saved under this key so that a later delete request can find it.
        if (insertEvent != -1L) {
            CalendarProvider.saveEventId(recordKey, insertEvent)
            return true
        }
        return false
    }

    private fun delCalendar(recordKey: String): Boolean {
        val eventId = CalendarProvider.getEventId(recordKey)
        // The event is deleted from the calendar, with its reminder, and then its stored record.
        val existing = CalendarProvider.eventExists(eventId)
        if (existing) {
            CalendarProvider.deleteEvent(eventId)
            CalendarProvider.removeEventId(recordKey)
        }
        // False when the stored event is already gone, so JS gets DEL_CALENDAR_FAILED and the
        // stale stored record is kept.
        return existing
    }

    /**
     * The parameter named roomId receives the request's uniqueId, and the two numbers are joined
     * with a slash.
     */
    private fun generateRecordKey(roomId: Long, startTime: Long): String {
        return "$roomId/$startTime"
    }
}
