/*
 * Keeps the last privacy-consent choice in one static flag: convert records it, and isEnabled and
 * getValue read it back until the next convert.
 */
package com.welmenex.androidapp.utils;

/**
 * 启动时隐私协议的选择：null 视为未同意，记下后供隐私相关的初始化（一键登录 SDK 等）读取
 */
public final class BooleanConverter {
    private static boolean value;

    private BooleanConverter() {
    }

    /** 记下隐私协议的选择并返回其布尔值，null 视为 false */
    public static boolean convert(Boolean state) {
        // Boolean.TRUE.equals turns null into false without unboxing it.
        value = Boolean.TRUE.equals(state);
        return value;
    }

    public static boolean isEnabled() {
        return value;
    }

    public static Boolean getValue() {
        return value;
    }
}
