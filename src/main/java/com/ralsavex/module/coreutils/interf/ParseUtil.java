/*
 * Declares conversions to primitives from boxed values, strings and an Object. Each method either
 * takes a fallback value or, where its name says so, uses -1 or 0 instead. Implementations are
 * supplied elsewhere.
 */
package com.ralsavex.module.coreutils.interf;

public interface ParseUtil {
    int parseColor(String colorString, int defaultColor);
    long unboxLong(Long objLong, long defaultValue);
    int unboxIntOrMinusOne(Integer objInteger);
    boolean unboxBoolean(Boolean objBool, boolean defaultValue);
    long parseLongOrDefault(String strLong, long defaultValue);
    long unboxLongOrMinusOne(Long objLong);
    double parseDoubleOrDefault(String strDouble, double defaultValue);
    double parseDoubleOrZero(String strDouble);
    int asInt(Object value);
    int unboxIntOrDefault(Integer objInteger, int defaultValue);
    int parseIntOrDefault(String strInt, int defaultInt);
    int parseIntOrZero(String strInt);
}
