/*
 * Stores four independent long parts with plain getters and setters and formats them through one
 * shared helper. Nothing keeps the parts within clock ranges, so a caller must split the total
 * itself before setting them.
 */
package com.welmenex.androidapp.bean;

import java.util.Locale;

/**
 * A remaining time split into days, hours, minutes and seconds; the prefix getters give each
 * part as two digits ("05").
 */
public class LeftTime {
    private long days;
    private long hours;
    private long minutes;
    private long seconds;

    /**
     * Zeroes all four parts so one instance can be reused.
     */
    public void reset() {
        days = 0;
        hours = 0;
        minutes = 0;
        seconds = 0;
    }

    public long getDays() {
        return days;
    }

    public void setDays(long days) {
        this.days = days;
    }

    public long getHours() {
        return hours;
    }

    public void setHours(long hours) {
        this.hours = hours;
    }

    public long getMinutes() {
        return minutes;
    }

    public void setMinutes(long minutes) {
        this.minutes = minutes;
    }

    public long getSeconds() {
        return seconds;
    }

    public void setSeconds(long seconds) {
        this.seconds = seconds;
    }

    public String getPrefixDay() {
        return prefix(days);
    }

    public String getPrefixHour() {
        return prefix(hours);
    }

    public String getPrefixMinute() {
        return prefix(minutes);
    }

    public String getPrefixSecond() {
        return prefix(seconds);
    }

    /**
     * "HH:mm:ss", hours not capped.
     */
    public String getPrefixHMS() {
        return getPrefixHour() + ":" + getPrefixMinute() + ":" + getPrefixSecond();
    }

    /**
     * Locale.ROOT keeps ASCII digits whatever the device locale. The width is a minimum, not a
     * cap: 5 gives "05", 123 gives "123" and -5 gives "-5".
     */
    private static String prefix(long value) {
        return String.format(Locale.ROOT, "%02d", value);
    }
}
