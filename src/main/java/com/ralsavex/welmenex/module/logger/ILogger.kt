/*
 * Declares four-level logging in two shapes, a single object or a pattern with arguments. It also
 * declares reporting of stored logs by days back or by date string, with an optional callback
 * getting success, HTTP code and message, and a direct report of one message.
 */
package com.ralsavex.welmenex.module.logger

/**
 * 日志接口: d/i/w/e 四级日志，pattern 版本按 MessageFormat 填充 {0} 占位符；日志可上报到 Logan 与服务端
 */
interface ILogger {
    fun d(subTag: String, obj: Any?)
    fun i(subTag: String, obj: Any?)
    fun w(subTag: String, obj: Any?)
    fun e(subTag: String, obj: Any?)
    fun d(subTag: String, pattern: String, vararg args: Any?)
    fun i(subTag: String, pattern: String, vararg args: Any?)
    fun w(subTag: String, pattern: String, vararg args: Any?)
    fun e(subTag: String, pattern: String, vararg args: Any?)
    fun reportToLogan(offsetDays: Int, callback: ((succeed: Boolean, httpCode: Int, message: String?) -> Unit?)?)
    fun reportToLogan(date: String, callback: ((succeed: Boolean, httpCode: Int, message: String?) -> Unit?)?)
    fun reportToServer(message: String?)
}
