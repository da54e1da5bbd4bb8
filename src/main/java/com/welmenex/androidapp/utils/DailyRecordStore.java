/*
 * Persists, per key, the date on which something was last marked, as a yyyy-MM-dd string in one
 * SharedPrefsHelper store. It answers whether that date is today or within a given number of days.
 * The single instance comes from the lazy holder-class idiom. markToday writes the record,
 * getRecord reads the raw string, and the two check methods compare it with the current date. Each
 * thread gets its own SimpleDateFormat from a ThreadLocal, because that class is not thread-safe.
 */
package com.welmenex.androidapp.utils;

import android.text.TextUtils;

import com.ralsavex.welmenex.module.logger.AppLogger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日记录存储
 */
public final class DailyRecordStore {

    private final static String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * These key strings are what callers pass in, but the store accepts any non-empty key.
     */
    public final static String KEY_REJECT_LOCATION_PERMISSION_DATE = "userRejectLocationPermissionDate";

    public final static String KEY_PRODUCT_DAILY_POPUP_DATE = "productDailyPopupDate";

    public final static String KEY_PRODUCT_DAILY_CELLULAR_VIDEO_DATE = "productDailyCellularPlayVideoDate";

    public final static String KEY_NEW_SELLER_H5_OPEN_DATE = "newSellerH5OpenDate";

    private static class Holder {

        /**
         * Created when getInstance first touches Holder; JVM class initialization guarantees it is
         * built only once.
         */
        private final static DailyRecordStore INSTANCE = new DailyRecordStore();

    }

    private final ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            // The default locale is used both to format and to parse, so records are read back
            // with the same pattern that wrote them.
            return new SimpleDateFormat(DailyRecordStore.DATE_PATTERN, Locale.getDefault());
        }
    };

    public static DailyRecordStore getInstance() {
        return DailyRecordStore.Holder.INSTANCE;
    }

    private final  SharedPrefsHelper store;

    private DailyRecordStore() {
        store = new SharedPrefsHelper("com.plum.daily.record");
    }

    /**
     * 读取日期记录
     */
    public String getRecord(final String recordKey) {
        // Returns null for an empty key or for a key that was never recorded.
        if (TextUtils.isEmpty(recordKey)) return null;
        return store.getString(recordKey, null);
    }

    /**
     * 今天是否已记录
     */
    public boolean isRecordedToday(final String recordKey) {
        final SimpleDateFormat format = dateFormat.get();
        if (format == null || TextUtils.isEmpty(recordKey)) {
            return false;
        }
        // Plain string equality of today's formatted date with the stored value. A missing record
        // compares unequal and returns false.
        return TextUtils.equals(format.format(new Date()), getRecord(recordKey));
    }

    /**
     * 是否在最近几天已记录
     */
    public boolean isRecordedWithin(final String recordKey, final int recentDays) {
        final SimpleDateFormat format = dateFormat.get();
        if (format == null || TextUtils.isEmpty(recordKey)) {
            return false;
        }
        final String string = getRecord(recordKey);
        if (TextUtils.isEmpty(string)) {
            return false;
        }
        try {
            final Date date = format.parse(string);
            if (date != null) {
                final Calendar current = Calendar.getInstance();
                final Calendar target = Calendar.getInstance();
                target.setTime(date);
                // Starts from the difference in day-of-year, then adds the full length of each
                // earlier year the target spans. For example, target day 365 of a 365-day year and
                // current day 2 of the next year give -363 + 365 = 2. A future record yields a
                // negative diff and returns false; recentDays 0 accepts only today.
                int diff = current.get(Calendar.DAY_OF_YEAR) - target.get(Calendar.DAY_OF_YEAR);
                // 跨年时累加中间各年的天数
                while (target.get(Calendar.YEAR) < current.get(Calendar.YEAR)) {
                    diff += target.getActualMaximum(Calendar.DAY_OF_YEAR);
                    target.add(Calendar.YEAR, 1);
                }
                return diff >= 0 && diff <= recentDays;
            }
            // Reached when parse returns null. Unparseable text instead throws and is handled by
            // the catch.
            AppLogger.e("", "\u683c\u5f0f\u5316\u65e5\u671f\u8bb0\u5f55\u5931\u8d25: {0} => {1}", recordKey, string);
            return false;
        } catch (Exception e) {
            AppLogger.e("", "\u683c\u5f0f\u5316\u65e5\u671f\u8bb0\u5f55\u5f02\u5e38: {0} => {1}", recordKey, e);
            return false;
        }
    }

    /**
     * 移除记录日期
     */
    public void removeRecord(final String recordKey) {
        if (dateFormat.get() == null || TextUtils.isEmpty(recordKey)) {
            return;
        }
        // An empty key is ignored.
        store.remove(recordKey);
    }

    /**
     * 记录日期
     */
    public void markToday(final String recordKey) {
        final SimpleDateFormat format = dateFormat.get();
        if (format == null || TextUtils.isEmpty(recordKey)) {
            return;
        }
        // Overwrites any earlier record for the key with today's date.
        store.putString(recordKey, format.format(new Date()));
    }
}
