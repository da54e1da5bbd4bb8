package com.ralsavex.welmenex.module.live.utils;

/**
 * Lenient number parsing for values that arrive as text.
 */
public final class ParseUtils {
    private ParseUtils() {
    }

    public static int parseInt(String value, int defaultValue) {
        try {
            return value == null ? defaultValue : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
