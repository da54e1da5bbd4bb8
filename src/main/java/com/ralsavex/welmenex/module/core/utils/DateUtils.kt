/*
 * Formats and parses dates with the SimpleDateFormat patterns declared here, reusing one formatter
 * per pattern on each thread. format shifts the date by whole days on a Calendar before
 * formatting, and parse returns null instead of throwing. Both go through getFormatter, so the
 * per-thread cache is the only state they share.
 */
package com.ralsavex.welmenex.module.core.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmStatic

object DateUtils {
    const val FORMAT_YEAR_MONTH = "yyyy-MM"
    const val FORMAT_COMPACT_DATE = "yyyyMMdd"
    const val FORMAT_DATE = "yyyy-MM-dd"
    const val FORMAT_DATE_MINUTE = "yyyy-MM-dd HH:mm"
    const val FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm:ss"
    const val FORMAT_SLASH_DATE_TIME = "yyyy/MM/dd HH:mm:ss"
    const val FORMAT_CN_DATE = "yyyy年MM月dd日"
    const val FORMAT_COMPACT_MILLIS = "yyyyMMddHHmmssSSS"

    /**
     * 适用于日期以及时分：yyyy年MM月dd日HH时mm分
     */
    const val FORMAT_CN_DATE_TIME_MINUTE = "yyyy年MM月dd日HH时mm分"

    /**
     * 适用于日期以及时分秒：yyyy年MM月dd日HH时mm分ss秒
     */
    const val FORMAT_CN_DATE_TIME_SECOND = "yyyy年MM月dd日HH时mm分ss秒"

    /**
     * 只适用于月日：
     * MM-dd
     */
    const val FORMAT_MONTH_DAY = "MM-dd"

    /**
     * 适用于月份以及时分：
     * MM-dd HH:mm
     */
    const val FORMAT_MONTH_DAY_MINUTE = "MM-dd HH:mm"

    /**
     * 只适用于时分：
     * HH:mm
     */
    const val FORMAT_TIME_MINUTE = "HH:mm"

    /**
     * 适用于年月日和时分秒，并带有毫秒部分
     */
    const val FORMAT_DATE_TIME_MILLIS = "yyyy-MM-dd HH:mm:ss.SSS"

    /**
     * SimpleDateFormat holds mutable state, so each thread gets its own map from pattern to
     * formatter; the map gains one entry per new pattern and is never cleared.
     */
    private val FORMATTER_CACHE = object : ThreadLocal<MutableMap<String, SimpleDateFormat>>() {
        override fun initialValue(): MutableMap<String, SimpleDateFormat> {
            return linkedMapOf()
        }
    }

    /**
     * 日期偏移辅助方法
     */
    @JvmStatic
    fun format(pattern: String, date: Date, dayOffset: Int): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Calendar.add carries over month and year boundaries, so the last day of a month plus 1
        // gives the first of the next month; negative offsets move back.
        calendar.add(Calendar.DATE, dayOffset)
        val formatter = getFormatter(pattern)
        return formatter.format(calendar.time)
    }

    @JvmStatic
    private fun getFormatter(pattern: String): SimpleDateFormat {
        // Locale.US keeps digits and names independent of the device locale; the time zone is the
        // default one.
        return FORMATTER_CACHE.get()!!.getOrPut(pattern) { SimpleDateFormat(pattern, Locale.US) }
    }

    /**
     * 用于时间转换
     */
    @JvmStatic
    fun parse(pattern: String, dateString: String): Date? {
        val formatter = getFormatter(pattern)
        // A string that doesn't match the pattern makes SimpleDateFormat.parse throw, and
        // runCatching turns that into null.
        return runCatching {
            formatter.parse(dateString)
        }.getOrNull()
    }
}
