/*
 * Keeps events in one calendar on the device, identified by the fixed ACCOUNT_NAME constant,
 * through the Android calendar content provider, and also stores string keys mapped to event ids
 * in shared preferences. Each public operation first checks READ_CALENDAR or WRITE_CALENDAR
 * through the two permission helpers, then resolves this calendar's id with findLocalAccountId.
 * insertEvent can also create the calendar through getOrCreateLocalAccountId. Failures are logged
 * and returned as NO_ID, false or an empty list rather than thrown. An id returned by insertEvent
 * can be kept with saveEventId under a key, read back with getEventId, and passed to eventExists
 * or deleteEvent.
 */
package com.welmenex.androidapp.utils.calendar;

import android.Manifest;
import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.welmenex.androidapp.utils.AppContextHolder;
import com.welmenex.androidapp.utils.SharedPrefsHelper;
import com.welmenex.androidapp.utils.logs.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * All members are static, and every provider call and permission check goes through the
 * application instance returned by getApplication, so the class keeps no per-instance state.
 */
public class CalendarProvider {
    private static final String APP_NAME = "Example";
    /**
     * This name is the only thing that identifies this class's calendar: findLocalAccountId
     * matches on it, createLocalAccount writes it as both account name and owner account, and
     * deleteLocalAccount filters by it together with the local account type.
     */
    private static final String ACCOUNT_NAME = "示例";
    private static final String CALENDAR_DISPLAY_NAME = "示例日历";
    /**
     * Sentinel for "no calendar" or "no event", compared with == in most checks, while
     * getOrCreateLocalAccountId treats any negative id as missing.
     */
    private static final long NO_ID = -1;
    /**
     * A preferences store that maps caller-chosen string keys to event ids. It is separate from
     * the calendar provider, so a stored id stays in place after its event is deleted until
     * removeEventId is called.
     */
    private static final SharedPrefsHelper eventStore = new SharedPrefsHelper("com.plum.calendar.events");

    /**
     * @param key     唯一id
     * @param eventId 事件id
     */
    public static void saveEventId(String key, long eventId) {
        // Overwrites any earlier id stored under the same key, and does not check that the event
        // exists.
        eventStore.putLong(key, eventId);
    }

    /**
     * 根据事件查找，规则为查找手机中是否存在该事件，是否存在通过id检索
     *
     * @param eventId 事件id
     * @return true，存在；false，不存在
     */
    public static boolean eventExists(long eventId) {
        // NO_ID returns at once, before any permission check or provider query.
        if (eventId == NO_ID) {
            return false;
        }

        if (missingReadPermission()) {
            LogUtils.v("failed, no permission");
            return false;
        }

        // The query is scoped to this class's calendar, so an id that belongs to another calendar
        // on the device reports false.
        final long calendarAccountId = findLocalAccountId();
        if (calendarAccountId == NO_ID) {
            LogUtils.v("canceled, no local account");
            return false;
        }

        // Both values are bound as selection arguments; the two-column projection matters only for
        // the row count.
        final String selection = "((" + CalendarContract.Events.CALENDAR_ID + " = ?) AND (" + CalendarContract.Events._ID + " = ?" + "))";
        final String[] selectionArgs = new String[]{String.valueOf(calendarAccountId), String.valueOf(eventId)};

        try (Cursor cursor = getApplication().getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events.CALENDAR_ID, CalendarContract.Events._ID},
                selection,
                selectionArgs,
                null)) {

            // A null cursor counts as zero rows. Example: if event 42 lives in calendar 7 and this
            // calendar is 7, one row is found and the result is true; if this calendar is 3, no
            // row matches and the result is false.
            if (cursor == null || cursor.getCount() == 0) {
                LogUtils.e("success, eventId=" + eventId + " not existed");
                return false;
            }
            LogUtils.e("success, eventId=" + eventId + " existed");
            return true;
        } catch (Exception e) {
            // A provider exception falls through to the final false, so the caller cannot tell an
            // error apart from a missing event.
            LogUtils.v("failed, exp=" + e.getMessage());
        }

        return false;
    }

    /**
     * 创建日历账户，这里需要写的权限
     *
     * @return 账户id，创建失败，返回-1
     */
    private static long createLocalAccount() {
        // Creating a calendar row needs WRITE_CALENDAR; without it the method returns NO_ID and
        // the caller gets no calendar.
        if (missingWritePermission()) {
            LogUtils.v("failed, no permission");
            return NO_ID;
        }

        ContentValues cv = new ContentValues();

        // Uses the local account type, the same type that deleteLocalAccount filters on.
        cv.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        cv.put(CalendarContract.Calendars.NAME, APP_NAME);
        // 日历账户
        cv.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        // 日历显示名
        cv.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_DISPLAY_NAME);
        // 颜色
        cv.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.parseColor("#F20A0A"));
        // 读写权限
        cv.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        cv.put(CalendarContract.Calendars.VISIBLE, 1);

        // The calendar's time zone is the device default at the moment of creation; this class
        // does not update it later.
        cv.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());

        cv.put(CalendarContract.Calendars.CAN_MODIFY_TIME_ZONE, 1);

        cv.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        cv.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        cv.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 1);
        // The reminder limit and the allowed lists are plain values stored on the calendar row as
        // given.
        cv.put(CalendarContract.Calendars.MAX_REMINDERS, 8);
        cv.put(CalendarContract.Calendars.ALLOWED_REMINDERS, "0,1,2,3,4");
        cv.put(CalendarContract.Calendars.ALLOWED_AVAILABILITY, "0,1,2");
        cv.put(CalendarContract.Calendars.ALLOWED_ATTENDEE_TYPES, "0,1,2");

        // The Calendars table accepts inserts only from callers acting as a sync adapter. That is
        // why CALLER_IS_SYNCADAPTER is set to true and the account name and type are passed as
        // query parameters.
        Uri calendarUri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, "calendar_location")
                .build();
        try {
            Uri result = getApplication().getContentResolver().insert(calendarUri, cv);

            // parseId reads the trailing numeric id of the returned row URI. A null result makes
            // it throw, and the catch then returns NO_ID.
            long accountId = ContentUris.parseId(result);
            LogUtils.e("success, accountId=" + accountId);
            return accountId;
        } catch (Exception e) {
            LogUtils.v("failed, exp=" + e.getMessage());
        }
        return NO_ID;
    }

    /**
     * 删除本地日历账户
     * 同样需要write权限
     *
     * @return true，删除成功
     */
    public static boolean deleteLocalAccount() {
        // Success means exactly one calendar row was deleted. If zero rows or several rows match
        // the name and local type, the method returns false, although several rows may still have
        // been removed.
        if (missingWritePermission()) {
            LogUtils.v("failed, no permission");
            return false;
        }

        Uri calendarUri = CalendarContract.Calendars.CONTENT_URI;

        String selection = "((" + CalendarContract.Calendars.ACCOUNT_NAME + " = ?) AND ("
                + CalendarContract.Calendars.ACCOUNT_TYPE + " = ?))";
        String[] selectionArgs = new String[]{ACCOUNT_NAME, CalendarContract.ACCOUNT_TYPE_LOCAL};

        boolean deleted = false;
        try {
            int rowsDeleted = getApplication().getContentResolver().delete(calendarUri, selection, selectionArgs);
            if (rowsDeleted == 1) {
                deleted = true;
                LogUtils.e("success");
            } else {
                LogUtils.e("failed");
            }
        } catch (Exception e) {
            LogUtils.v("failed, exp=" + e.getMessage());
        }
        return deleted;
    }

    /**
     * 删除已存在日程及其提醒
     *
     * @param eventId 事件id
     * @return true, 日程和提醒都删除成功
     */
    public static boolean deleteEvent(long eventId) {
        // Without write permission or with NO_ID, nothing is deleted and false is returned.
        boolean isDeleted = false;
        if (eventId == NO_ID) {
            LogUtils.v("failed, eventId=" + eventId + " not existed");
            return false;
        }

        if (missingWritePermission()) {
            LogUtils.v("failed, no permission");
            return false;
        }

        // Reminders are deleted before the event row. Each delete has its own try, so an exception
        // in the reminder delete still lets the event delete run.
        String selection = "(" + CalendarContract.Reminders.EVENT_ID + " = ?" + ")";
        String[] selectionArgs = new String[]{String.valueOf(eventId)};
        int rowsDeleted = 0;
        try {
            rowsDeleted = getApplication().getContentResolver().delete(CalendarContract.Reminders.CONTENT_URI, selection, selectionArgs);
            if (rowsDeleted != 1) {
                LogUtils.v("failed, delete reminder failed");
            }
        } catch (Exception e) {
            LogUtils.v("failed, exp=" + e);
        }

        selection = "(" + CalendarContract.Events._ID + " = ?" + ")";
        selectionArgs = new String[]{String.valueOf(eventId)};
        int delete = 0;
        try {
            delete = getApplication().getContentResolver().delete(CalendarContract.Events.CONTENT_URI, selection, selectionArgs);
            if (delete != 1) {
                LogUtils.v("failed, delete event failed");
            }
        } catch (Exception e) {
            LogUtils.v("failed, exp=" + e.getMessage());
        }

        // True only when exactly one reminder and exactly one event row were removed. Example: an
        // event with no reminder gives rowsDeleted 0 and delete 1, so the result is false even
        // though the event row is gone.
        if (delete == 1 && rowsDeleted == 1) {
            isDeleted = true;
        }

        return isDeleted;
    }

    /**
     * Scans every calendar on the device with a null projection and returns the first one whose
     * account name equals ACCOUNT_NAME; the account type is not compared. Returns NO_ID when read
     * permission is missing, when no row matches, or when the query throws.
     */
    private static long findLocalAccountId() {
        if (missingReadPermission()) {
            LogUtils.v("failed，no permission");
            return NO_ID;
        }

        Uri calendarUri = CalendarContract.Calendars.CONTENT_URI;

        try (Cursor cursor = getApplication().getContentResolver().query(calendarUri, null, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));

                String name = cursor.getString(cursor.getColumnIndex(CalendarContract.Calendars.ACCOUNT_NAME));
                // ACCOUNT_NAME is non-null, so a row with a null account name never matches.
                if (TextUtils.equals(name, ACCOUNT_NAME)) {
                    LogUtils.e("success, existed accountId=" + id);
                    return id;
                }
            }
        } catch (Exception e) {
            LogUtils.v("failed, exp=" + e.getMessage());
        }
        return NO_ID;
    }

    /**
     * 获取应用实例
     *
     * @return app
     */
    @NonNull
    private static Application getApplication() {
        // This application instance is the one source of the content resolver and of the
        // permission checks for the whole class.
        return AppContextHolder.getApplication();
    }

    /**
     * 添加日程
     *
     * @param event 日程
     * @return 日程id，添加失败，为-1
     */
    public static long insertEvent(CalendarEvent event) {
        // Checks run in this order: argument, write permission, then find or create the calendar.
        // The first insert on a device can therefore create the calendar as a side effect.
        if (event == null) {
            LogUtils.v("failed, event == null");
            return NO_ID;
        }
        if (missingWritePermission()) {
            LogUtils.v("failed, no permission");
            return NO_ID;
        }

        long localAccountId = getOrCreateLocalAccountId();
        if (localAccountId == NO_ID) {
            LogUtils.v("failed, no local account");
            return NO_ID;
        }
        ContentValues values = new ContentValues();
        // CALENDAR_ID is set here because fillEventValues never writes it.
        values.put(CalendarContract.Events.CALENDAR_ID, localAccountId);
        fillEventValues(event, values);

        // eventId starts at -1, which equals NO_ID, so a failed event insert returns NO_ID. If the
        // event insert succeeds but the reminder insert throws, the event's id is still returned
        // and the event has no reminder.
        long eventId = -1;
        try {
            Uri insertResult = getApplication().getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
            eventId = ContentUris.parseId(insertResult);

            // Only an advance time of exactly -2 skips the reminder. Any other value is converted
            // from milliseconds to minutes, truncating. Example: 900000 ms becomes 15 minutes, and
            // 90000 ms becomes 1 minute.
            if (event.getAdvanceTime() != -2) {
                ContentValues reminderValues = new ContentValues();
                reminderValues.put(CalendarContract.Reminders.EVENT_ID, eventId);
                reminderValues.put(CalendarContract.Reminders.MINUTES, TimeUnit.MILLISECONDS.toMinutes(event.getAdvanceTime()));
                reminderValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                getApplication().getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminderValues);
            }
            LogUtils.e("success, eventId=" + eventId);
        } catch (Exception e) {
            LogUtils.v("failed, exp=" + e.getMessage());
        }
        return eventId;
    }

    /**
     * Reflects the runtime grant at the time of the call, so callers can request the permission
     * and retry without any cached state here.
     */
    private static boolean missingReadPermission() {
        final int readPermission = getApplication().checkSelfPermission(Manifest.permission.READ_CALENDAR);
        return readPermission != PackageManager.PERMISSION_GRANTED;
    }

    private static boolean missingWritePermission() {
        final int writePermission = getApplication().checkSelfPermission(Manifest.permission.WRITE_CALENDAR);
        return writePermission != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 如果不存在，则创建本地账户，如果本地账户创建失败，则返回-1
     *
     * @return 本地账户id
     */
    public static long getOrCreateLocalAccountId() {
        // A missing calendar is created only here, so eventExists and queryEvents never create one
        // and just report nothing found.
        long accountId = findLocalAccountId();
        // Any negative id counts as missing, not only NO_ID.
        if (accountId < 0) {
            accountId = createLocalAccount();
            if (accountId < 0) {
                return NO_ID;
            }
        }
        return accountId;
    }

    /**
     * 填充日程的属性
     *
     * @param event  日程
     * @param values 参数集合
     */
    private static void fillEventValues(final CalendarEvent event, final ContentValues values) {
        // insertEvent already rejects a null event and always passes a new ContentValues, so this
        // branch matters only if another caller is added.
        if (event == null || values == null) {
            LogUtils.v("failed, invalid events or values");
            return;
        }

        // 开始时间
        values.put(CalendarContract.Events.DTSTART, event.getStart());
        // 结束时间
        values.put(CalendarContract.Events.DTEND, event.getEnd());

        // HAS_ALARM is 1 even when insertEvent adds no reminder because the advance time is -2.
        values.put(CalendarContract.Events.HAS_ALARM, 1);

        values.put(CalendarContract.Events.TITLE, event.getTitle());
        values.put(CalendarContract.Events.DESCRIPTION, event.getDescription());
        // 日程地点
        values.put(CalendarContract.Events.EVENT_LOCATION, event.getEventLocation());
        // DTSTART and DTEND are stored as the event gives them; the event time zone is the device
        // default at insert time.
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());


        //访问级别（公共、私有）
        values.put(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_DEFAULT);

        // 此事件的状态。有效值是 STATUS_TENTATIVE、STATUS_CONFIRMED 或 STATUS_CANCELED。
        values.put(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_TENTATIVE);

        //此事件的可用性。该 AVAILABILITY_BUSY、AVAILABILITY_FREE 或 AVAILABILITY_TENTATIVE。
        values.put(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);
    }

    /**
     * 查询自己账号相关的日程
     *
     * @return 日程集合
     */
    @NonNull
    public static List<CalendarEvent> queryEvents() {
        // Every early exit returns this empty list, never null, in line with the @NonNull
        // contract.
        List<CalendarEvent> events = new ArrayList<>();
        if (missingReadPermission()) {
            LogUtils.v("failed, no permission");
            return events;
        }
        long localAccountId = findLocalAccountId();
        if (localAccountId == NO_ID) {
            LogUtils.v("canceled, local account not existed");
            return events;
        }

        // 获取当前事件，包含该事件属性的字段
        String[] projection = new String[]{
                CalendarContract.Events.CALENDAR_ID,
                CalendarContract.Events.TITLE,
                CalendarContract.Events.DESCRIPTION,
                CalendarContract.Events.EVENT_LOCATION,
                CalendarContract.Events.DISPLAY_COLOR,
                CalendarContract.Events.STATUS,
                CalendarContract.Events.DTSTART,
                CalendarContract.Events.DTEND,
                CalendarContract.Events.DURATION,
                CalendarContract.Events.EVENT_TIMEZONE,
                CalendarContract.Events.EVENT_END_TIMEZONE,
                CalendarContract.Events.ALL_DAY,
                CalendarContract.Events.ACCESS_LEVEL,
                CalendarContract.Events.AVAILABILITY,
                CalendarContract.Events.HAS_ALARM,
                CalendarContract.Events.RRULE,
                CalendarContract.Events.RDATE,
                CalendarContract.Events.HAS_ATTENDEE_DATA,
                CalendarContract.Events.LAST_DATE,
                CalendarContract.Events.ORGANIZER,
                CalendarContract.Events.IS_ORGANIZER,
                CalendarContract.Events._ID
        };
        // Only events of this class's calendar are returned, in the provider's default order,
        // since sortOrder is null.
        String selection = "(" + CalendarContract.Events.CALENDAR_ID + " = ?" + ")";
        String[] selectionArgs = new String[]{String.valueOf(localAccountId)};

        try (Cursor cursor = getApplication().getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                null)) {
            if (cursor == null || cursor.getCount() == 0) {
                return events;
            }
            while (cursor.moveToNext()) {
                CalendarEvent event = new CalendarEvent();
                // The event is added to the list before its fields are set. The catch is outside
                // the loop, so an exception ends the scan but keeps the events already added,
                // including the one that was being filled.
                events.add(event);

                event.setEventId(cursor.getLong(cursor.getColumnIndex(CalendarContract.Events._ID)));
                event.setCalendarId(cursor.getLong(cursor.getColumnIndex(CalendarContract.Events.CALENDAR_ID)));
                event.setTitle(cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE)));
                event.setDescription(cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DESCRIPTION)));
                event.setEventLocation(cursor.getString(cursor.getColumnIndex(CalendarContract.Events.EVENT_LOCATION)));
                event.setDisplayColor(cursor.getInt(cursor.getColumnIndex(CalendarContract.Events.DISPLAY_COLOR)));
                event.setStatus(cursor.getInt(cursor.getColumnIndex(CalendarContract.Events.STATUS)));
                event.setStart(cursor.getLong(cursor.getColumnIndex(CalendarContract.Events.DTSTART)));
                event.setEnd(cursor.getLong(cursor.getColumnIndex(CalendarContract.Events.DTEND)));
                event.setDuration(cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DURATION)));
                event.setEventTimeZone(cursor.getString(cursor.getColumnIndex(CalendarContract.Events.EVENT_TIMEZONE)));
                event.setEventEndTimeZone(cursor.getString(cursor.getColumnIndex(CalendarContract.Events.EVENT_END_TIMEZONE)));
                event.setAllDay(cursor.getInt(cursor.getColumnIndex(CalendarContract.Events.ALL_DAY)));
                event.setAccessLevel(cursor.getInt(cursor.getColumnIndex(CalendarContract.Events.ACCESS_LEVEL)));
                event.setAvailability(cursor.getInt(cursor.getColumnIndex(CalendarContract.Events.AVAILABILITY)));
                event.setHasAlarm(cursor.getInt(cursor.getColumnIndex(CalendarContract.Events.HAS_ALARM)));
                event.setRDate(cursor.getString(cursor.getColumnIndex(CalendarContract.Events.RDATE)));
                event.setHasAttendeeData(cursor.getInt(cursor.getColumnIndex(CalendarContract.Events.HAS_ATTENDEE_DATA)));
                event.setLastDate(cursor.getLong(cursor.getColumnIndex(CalendarContract.Events.LAST_DATE)));
                event.setOrganizer(cursor.getString(cursor.getColumnIndex(CalendarContract.Events.ORGANIZER)));
                event.setIsOrganizer(cursor.getString(cursor.getColumnIndex(CalendarContract.Events.IS_ORGANIZER)));


                // A separate reminder query runs for each event row, so N events take N + 1
                // provider queries.
                String[] reminderProjection = new String[]{
                        CalendarContract.Reminders._ID,
                        CalendarContract.Reminders.EVENT_ID,
                        CalendarContract.Reminders.MINUTES,
                        CalendarContract.Reminders.METHOD,
                };
                String reminderSelection = "(" + CalendarContract.Reminders.EVENT_ID + " = ?" + ")";
                String[] reminderSelectionArgs = new String[]{String.valueOf(event.getEventId())};
                try (Cursor reminderCursor = getApplication().getContentResolver().query(CalendarContract.Reminders.CONTENT_URI,
                        reminderProjection,
                        reminderSelection,
                        reminderSelectionArgs,
                        null)) {

                    // When no reminders exist, continue leaves the event's reminders unset rather
                    // than setting an empty list. The reminder cursor is still closed by the
                    // try-with-resources.
                    if (reminderCursor == null || reminderCursor.getCount() == 0) {
                        continue;
                    }
                    List<CalendarEvent.EventReminder> reminders = new ArrayList<>();
                    while (reminderCursor.moveToNext()) {
                        CalendarEvent.EventReminder reminder = new CalendarEvent.EventReminder();
                        reminders.add(reminder);
                        reminder.setReminderId(reminderCursor.getLong(reminderCursor.getColumnIndex(CalendarContract.Reminders._ID)));
                        reminder.setReminderEventId(reminderCursor.getLong(reminderCursor.getColumnIndex(CalendarContract.Reminders.EVENT_ID)));
                        reminder.setReminderMinute(reminderCursor.getInt(reminderCursor.getColumnIndex(CalendarContract.Reminders.MINUTES)));
                        reminder.setReminderMethod(reminderCursor.getInt(reminderCursor.getColumnIndex(CalendarContract.Reminders.METHOD)));
                    }
                    event.setReminders(reminders);
                }
            }
        } catch (Exception e) {
            LogUtils.v("failed, exp=" + e.getMessage());
        }
        return events;
    }

    public static long getEventId(String eventId) {
        // The parameter is the store key, not an id. Unknown keys give -1, which equals NO_ID, so
        // the result can go straight to eventExists or deleteEvent, and both return false at once
        // for it.
        return eventStore.getLong(eventId, -1L);
    }

    public static void removeEventId(String key) {
        // Removes only the stored key mapping; the calendar event itself is left untouched.
        eventStore.remove(key);
    }
}
