/*
 * Builds timestamp file names and date tags, formats dates, and splits remaining milliseconds into
 * zero-padded countdown parts in a ProductInfoTimeBean. formatCountdown and formatTime go through
 * toTimeBean. toTimeBeanWithDay takes the whole days itself and passes only the rest below a day
 * to toTimeBean. daysBetween compares the local midnights of the two instants.
 */
package com.welmenex.androidapp.utils;

import com.welmenex.androidapp.bean.ProductInfoTimeBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 文件名、日期标记与倒计时文本
 */
public final class FileNameUtils {
    private static final long SECOND = 1000L;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private FileNameUtils() {
    }

    private static String two(long value) {
        // Pads to at least two digits and clamps negatives to 00. Values of 100 or more keep all
        // their digits, e.g. 125 hours gives 125.
        return String.format(Locale.US, "%02d", Math.max(0, value));
    }

    /** 以当前时间命名的文件名(不含扩展名) */
    public static String newFileName() {
        // A fresh formatter is made on each call because SimpleDateFormat is not thread-safe. The
        // name has millisecond precision, so two calls in the same millisecond give the same name.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
    }

    /** 当天的日期标记，如 20240131 */
    public static String getDateTag() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /** 日期文本，如 01月31日 10:00 */
    public static String formatDate(long millis) {
        // Locale.CHINA is used only for the month and day suffix characters in the pattern. The
        // device's default time zone applies.
        return new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /** 倒计时文本 时:分:秒，小时不按天折算 */
    public static String formatCountdown(long millis) {
        ProductInfoTimeBean bean = toTimeBean(millis);
        return bean.getHour() + ":" + bean.getMin() + ":" + bean.getSecond();
    }

    public static String formatTime(long millis) {
        return formatCountdown(millis);
    }

    /** 剩余时间拆成时、分、秒(天为 00，小时不按天折算) */
    public static ProductInfoTimeBean toTimeBean(long millis) {
        ProductInfoTimeBean bean = new ProductInfoTimeBean();
        bean.setDay("00");
        // Hours are not capped at 24. E.g. 90061000 ms (1 day, 1 h, 1 min, 1 s) gives hour 25, min
        // 01, second 01.
        bean.setHour(two(millis / HOUR));
        bean.setMin(two(millis % HOUR / MINUTE));
        bean.setSecond(two(millis % MINUTE / SECOND));
        return bean;
    }

    /** 剩余时间拆成天、时、分、秒 */
    public static ProductInfoTimeBean toTimeBeanWithDay(long millis) {
        // The whole days come from millis / DAY and only the remainder goes to toTimeBean. E.g.
        // 90061000 ms gives day 01 and 01:01:01.
        ProductInfoTimeBean bean = toTimeBean(millis % DAY);
        bean.setDay(two(millis / DAY));
        return bean;
    }

    /** 两个时间戳之间相隔的自然日天数 */
    public static int daysBetween(long fromMillis, long toMillis) {
        // Rounding lets a 23- or 25-hour day across a daylight-saving change still count as one
        // day. The result is negative when toMillis falls on an earlier day.
        return (int) Math.round((startOfDay(toMillis) - startOfDay(fromMillis)) / (double) DAY);
    }

    private static long startOfDay(long millis) {
        // Uses the default time zone, so day boundaries are local midnights.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
