/*
 * Creates, replaces and removes calendar events through CalendarProvider, keeping a stored mapping
 * from a record key (room id plus start time) to the event id. Saving under a key that already has
 * an event deletes that event first, so one key maps to at most one stored event id.
 */
package com.welmenex.androidapp.module.product;

import com.welmenex.androidapp.utils.calendar.CalendarEvent;
import com.welmenex.androidapp.utils.calendar.CalendarProvider;
import com.welmenex.androidapp.utils.logs.LogUtils;

public class CalendarReminderUtil {

    public static boolean saveCalendarEvent(CalendarEvent event, String recordKey) {
        boolean isAdd = false;
        long existingEventId = CalendarProvider.getEventId(recordKey);
        // The old event must be deleted before inserting; if deletion fails the method returns
        // false and inserts nothing, so no second event is created for the same key.
        if(CalendarProvider.eventExists(existingEventId)) {
            if (!CalendarProvider.deleteEvent(existingEventId)) {
                LogUtils.logError("删除已存在的日历失败");
                return false;
            }
        }

        //add event
        long eventId = CalendarProvider.insertEvent(event);
        // insertEvent signals failure with -1, and the key-to-id mapping is written only after a
        // successful insert.
        isAdd = eventId != -1;

        if (isAdd) {
            CalendarProvider.saveEventId(recordKey, eventId);
        }
        return isAdd;
    }

    public static boolean removeCalendarEvent(String recordKey) {
        long eventId = CalendarProvider.getEventId(recordKey);
        boolean isDel = CalendarProvider.deleteEvent(eventId);
        if (isDel) {
            CalendarProvider.removeEventId(recordKey);
        }
        return isDel;
    }

    public static String buildRecordKey(String roomId, Long startTime) {
        // For room "r1" and start time 1000L the key is "r1/1000"; a null start time gives
        // "r1/null".
        return roomId + "/" + startTime;
    }

}
