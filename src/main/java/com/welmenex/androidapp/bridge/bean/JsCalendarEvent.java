/*
 * Calendar request from page script, checked by isValid and converted by toCalendarEvent.
 */
package com.welmenex.androidapp.bridge.bean;

import com.welmenex.androidapp.utils.calendar.CalendarEvent;

import java.io.Serializable;

public class JsCalendarEvent implements Serializable {
    /** 1 add, 2 remove */
    public int type;
    public long uniqueId;
    public Long timeMills;
    public Long endTimeMills;
    /** minutes before the start */
    public long advanceTime;
    public String title;
    public String description;
    public String location;

    public boolean isValid() {
        // A start time is always needed, a title only for adds, so a remove (type 2) without a
        // title passes.
        return timeMills != null && (type != 1 || title != null);
    }

    public CalendarEvent toCalendarEvent() {
        // Call only after isValid: with both times null, unboxing into end throws. No end gives a
        // zero-length event, e.g. start 1000 gives end 1000.
        long end = endTimeMills != null ? endTimeMills : timeMills;
        return new CalendarEvent(title, description, location, timeMills, end, advanceTime);
    }
}
