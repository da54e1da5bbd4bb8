/*
 * Log categories, each pairing a numeric code from 100 to 107 with a Chinese description.
 */
package com.welmenex.androidapp.utils.logger;

public enum LogType {
    DEBUG(100, "调试日志"),
    INFO(101, "普通日志"),
    WARN(102, "警示日志"),
    ERROR(103, "错误日志"),
    IM(104, "IM信息日志"),
    API(105, "接口请求日志"),
    WEB(106, "WebView日志"),
    ACTION(107, "用户行为日志");

    /**
     * Codes are consecutive in declaration order.
     */
    public final int value;
    public final String desc;

    LogType(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
