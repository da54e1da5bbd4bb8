/*
 * Declares conversions between epoch milliseconds and Date, plus calendar-field extraction,
 * formatting, and day or month counts between two millisecond instants.
 */
package com.ralsavex.module.coreutils.interf;

import androidx.annotation.Nullable;

import java.util.Date;

/**
 * 时间处理工具
 */
public interface DateUtils {

    long daysToMillis(int numberOfDays);

    Date toDate(long timeInMillis);

    long toMillis(@Nullable Date date);

    boolean isToday(long timeInMillis);

    int getDayOfWeek(long timeInMillis);

    String formatTime(long timeInMillis, String format);

    int daysBetween(long start, long end);

    int getDayOfMonth(long timeInMillis);

    int monthsBetween(long start, long end);

    int getHour(long timeInMillis);

    int getMinute(long timeInMillis);
}
