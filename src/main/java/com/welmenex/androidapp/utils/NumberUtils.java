/*
 * Parses numbers from strings with a fallback default and divides without failing on a zero
 * divisor. The int, long and float parsers trim whitespace first; the other names are plain
 * aliases.
 */
package com.welmenex.androidapp.utils;

/**
 * 数字解析与计算，解析失败时返回给定的默认值
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    public static int parseInt(String value, int defValue) {
        try {
            // Null and unparsable text both give defValue. E.g. " 42 " gives 42, while "4.2" or
            // "3000000000" (beyond int range) give defValue.
            return value == null ? defValue : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static int toInt(String value, int defValue) {
        return parseInt(value, defValue);
    }

    public static int parseNumber(String value, int defValue) {
        return parseInt(value, defValue);
    }

    /**
     * Like parseInt but with the long range, so "3000000000" parses.
     */
    public static long parseLong(String value, long defValue) {
        try {
            return value == null ? defValue : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static float parseFloat(String value, float defValue) {
        try {
            // Float.parseFloat also accepts forms such as "1e3", "NaN" and "Infinity", which come
            // back as numbers rather than defValue.
            return value == null ? defValue : Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * a / b，b 为 0 时返回 0
     */
    public static double divide(double a, double b) {
        // A b of 0 or -0.0 gives 0 instead of Infinity or NaN. A NaN b still divides and gives
        // NaN.
        return b == 0 ? 0 : a / b;
    }

    public static double scaleValue(double value, double scale) {
        return divide(value, scale);
    }
}
