/*
 * Holds one calendar event and its reminders. The constructors set the title, description,
 * location, start, end and advance time. Package-private setters let classes in this package fill
 * in the remaining event columns, and public getters expose the event id, times, advance time,
 * title, description and location. The nested EventReminder holds one reminder's values, filled in
 * the same package-private way.
 */
package com.welmenex.androidapp.utils.calendar;

import java.util.List;

/**
 * <li>说明：CalendarEvent
 */
public class CalendarEvent {

    /**
     * Public marker constants. NO_ID_LONG and NO_VALUE are both -1, in long and int form.
     */
    public static final long NO_ID_LONG = -1L;

    public static final int NO_VALUE = -1;
    public static final int DEFAULT_VALUE = 0;
    public static final int NO_STATUS = -2;

    //region : Variables

    //region : Base

    private long eventId;
    private long calendarId;
    private String title;
    private String description;
    private String eventLocation;
    private long start;
    private long end;
    /**
     * Stays 0 when the no-argument constructor is used. Only the six-argument constructor sets it,
     * and there is no setter.
     */
    private long advanceTime=0;

    //endregion

    private int status;
    private int accessLevel;
    private int availability;
    private int displayColor;
    private String duration;
    private String eventTimeZone;
    private String eventEndTimeZone;
    private int allDay;
    private int hasAlarm;
    private String rDate;
    private int hasAttendeeData;
    private long lastDate;
    private String organizer;
    private String isOrganizer;
    private List<EventReminder> reminders;

    //endregion

    //region : Constructor

    public CalendarEvent() {

    }

    /**
     * Ids are left at 0 here, so every event built this way has hash code 0 until setEventId or
     * setCalendarId changes them.
     */
    public CalendarEvent(String title, String desc, String location, long begin, long end, long advanceTime) {
        this.title =  title;
        this.description = desc;
        this.eventLocation = location;
        this.start = begin;
        this.end = end;
        this.advanceTime = advanceTime;
    }

    //endregion

    //region : Methods

    @Override
    public int hashCode() {
        // Computed in long and cast to int, which keeps the low 32 bits. eventId 3 and calendarId
        // 2 give 3 * 37 + 2 = 113.
        return (int) (this.eventId * 37 + this.calendarId);
    }


    @Override
    public String toString() {
        // Prints only the ids, text, times, advance time and reminders. The list prints each
        // EventReminder through its own toString, or prints null if no list was set.
        return "CalendarEvent{" +
                "eventId=" + eventId +
                ", calendarId=" + calendarId +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", eventLocation='" + eventLocation + '\'' +
                ", start=" + start +
                ", end=" + end +
                ", advanceTime=" + advanceTime +
                ", reminders=" + reminders +
                '}';
    }

    /**
     * The setters are package-private, so only classes in this package can fill in an event after
     * construction; none of them check their input.
     */
    void setEventId(long eventId) {
        this.eventId = eventId;
    }
    void setStart(long start) {
        this.start = start;
    }

    void setAccessLevel(int accessLevel) {
        this.accessLevel = accessLevel;
    }

    void setAllDay(int allDay) {
        this.allDay = allDay;
    }

    void setAvailability(int availability) {
        this.availability = availability;
    }

    void setCalendarId(long calendarId) {
        this.calendarId = calendarId;
    }

    void setDescription(String description) {
        this.description = description;
    }

    void setDisplayColor(int displayColor) {
        this.displayColor = displayColor;
    }

    void setDuration(String duration) {
        this.duration = duration;
    }

    void setEnd(long end) {
        this.end = end;
    }

    void setEventEndTimeZone(String eventEndTimeZone) {
        this.eventEndTimeZone = eventEndTimeZone;
    }

    void setEventLocation(String eventLocation) {
        this.eventLocation = eventLocation;
    }

    void setEventTimeZone(String eventTimeZone) {
        this.eventTimeZone = eventTimeZone;
    }

    void setHasAlarm(int hasAlarm) {
        this.hasAlarm = hasAlarm;
    }


    void setHasAttendeeData(int hasAttendeeData) {
        this.hasAttendeeData = hasAttendeeData;
    }

    void setIsOrganizer(String isOrganizer) {
        this.isOrganizer = isOrganizer;
    }

    void setLastDate(long lastDate) {
        this.lastDate = lastDate;
    }

    void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    void setRDate(String rDate) {
        this.rDate = rDate;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in this event.
     */
    void setReminders(List<EventReminder> reminders) {
        this.reminders = reminders;
    }


    void setStatus(int status) {
        this.status = status;
    }

    void setTitle(String title) {
        this.title = title;
    }

    public long getEventId() {
        return eventId;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public long getAdvanceTime() {
        return advanceTime;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getEventLocation() {
        return eventLocation;
    }

//endregion

    //region : Local Classes

    /**
     * <li>说明：EventReminder
     */
    static class EventReminder {

        /**
         * One reminder: its own id, the id of the event it belongs to, reminderMinute and
         * reminderMethod, all set through package-private setters.
         */
        private long reminderId;
        private long reminderEventID;
        private int reminderMinute;
        private int reminderMethod;

        void setReminderEventId(long reminderEventID) {
            this.reminderEventID = reminderEventID;
        }

        void setReminderId(long reminderId) {
            this.reminderId = reminderId;
        }

        void setReminderMethod(int reminderMethod) {
            this.reminderMethod = reminderMethod;
        }

        void setReminderMinute(int reminderMinute) {
            this.reminderMinute = reminderMinute;
        }

        @Override
        public String toString() {
            // This text is what CalendarEvent.toString shows for each reminder in its list.
            return "EventReminders{" +
                    "reminderId=" + reminderId +
                    ", reminderEventID=" + reminderEventID +
                    ", reminderMinute=" + reminderMinute +
                    ", reminderMethod=" + reminderMethod +
                    '}';
        }
    }

    //endregion

}
