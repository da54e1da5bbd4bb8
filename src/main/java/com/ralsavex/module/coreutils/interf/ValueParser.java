/*
 * Declares conversions from strings, objects and boxed numbers to primitives. The OrDefault
 * variants take a fallback argument, and the OrZero variants fix that fallback at zero.
 */
package com.ralsavex.module.coreutils.interf;

import androidx.annotation.ColorInt;

public interface ValueParser {
    int parseInt(String raw);

    int parseIntOrDefault(String raw, int defaultValue);

    int objectToInt(Object raw);

    double parseDouble(String raw);

    double parseDoubleOrDefault(String raw, double defaultValue);

    int unboxIntOrDefault(Integer raw, int defaultValue);

    long parseLongOrDefault(String raw, long defaultValue);

    long unboxLongOrZero(Long raw);

    @ColorInt
    int parseColorOrDefault(String raw, @ColorInt int defaultValue);

    int unboxIntOrZero(Integer raw);

    long unboxLongOrDefault(Long raw, long defaultValue);

    boolean unboxBooleanOrDefault(Boolean raw, boolean defaultValue);
}
