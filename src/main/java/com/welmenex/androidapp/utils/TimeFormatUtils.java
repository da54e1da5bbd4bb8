/*
 * Turns dates and millisecond spans into display text: calendar dates and a compact timestamp are
 * formatted here, while countdown text, the time split and day counting are passed on to
 * FileNameUtils. Several public methods only forward to another one, so each text format has a
 * single implementation.
 */
package com.welmenex.androidapp.utils;

import com.welmenex.androidapp.bean.ProductInfoTimeBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与倒计时文本
 */
public final class TimeFormatUtils {

    private TimeFormatUtils() {
    }

    private static String format(String pattern, Date date) {
        // A new SimpleDateFormat on each call means no formatter state is shared between threads,
        // and the fixed Locale.CHINA keeps the output the same whatever the device locale is.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** 日期 yyyy-MM-dd，用作按天计数的键 */
    public static String formatDate(Date date) {
        return format("yyyy-MM-dd", date);
    }

    public static String formatDate(long millis) {
        return formatDate(new Date(millis));
    }

    public static String formatDay(Date date) {
        return formatDate(date);
    }

    public static String getToday() {
        return formatDate(new Date());
    }

    /** 当前时间 yyyyMMddHHmmss */
    public static String formatNow() {
        return format("yyyyMMddHHmmss", new Date());
    }

    /** 倒计时 时:分:秒 */
    public static String formatCountdown(long millis) {
        return FileNameUtils.formatCountdown(millis);
    }

    public static String formatCountDown(long millis) {
        return formatCountdown(millis);
    }

    /** 倒计时，不足一小时为 分:秒 */
    public static String formatTime(long millis) {
        ProductInfoTimeBean bean = FileNameUtils.toTimeBean(millis);
        // 3600_000 ms is one hour: 3,599,999 ms takes the minute:second branch built from the
        // split, while 3,600,000 ms takes the full countdown. The split is computed in both cases.
        return millis >= 3600_000L ? formatCountdown(millis) : bean.getMin() + ":" + bean.getSecond();
    }

    public static String formatDuration(long millis) {
        return formatTime(millis);
    }

    public static ProductInfoTimeBean parseTime(long millis) {
        return FileNameUtils.toTimeBean(millis);
    }

    /** 两个时间戳之间相隔的自然日天数 */
    public static int getDaysBetween(long fromMillis, long toMillis) {
        return FileNameUtils.daysBetween(fromMillis, toMillis);
    }
}
