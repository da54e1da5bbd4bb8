/*
 * Routes every logging call, whatever its name, through one private write. write picks the level
 * from a single letter and hands LoggerImpl a MessageFormat pattern plus arguments. Tagged
 * overloads take a tag, a message and optional arguments. One-argument overloads log with an empty
 * tag and no arguments. The remaining functions flush Logan's cache when LoganBoot reports it
 * initialized, or ask LoggerImpl to report stored Logan logs by day offset or by date.
 */
package com.ralsavex.welmenex.module.logger

import com.dianping.logan.Logan
import com.ralsavex.welmenex.module.core.annotation.LogWrapper
import com.ralsavex.welmenex.module.logger.boot.LoganBoot

/**
 * App 日志门面，转发给 LoggerImpl
 * msg 为字符串时作为 MessageFormat 模板({0}、{1}...由 args 填充)；为异常时输出其堆栈
 */
@LogWrapper
object AppLogger {
    /**
     * A Throwable message becomes the pattern "{0}" and goes first in the arguments, so it fills
     * the pattern's only slot and the caller's arguments follow it. Any other message, null
     * included, becomes the pattern through toString(), which gives "null" for null.
     */
    private fun write(level: Char, tag: String, msg: Any?, args: Array<out Any?>) {
        val pattern = if (msg is Throwable) "{0}" else msg.toString()
        val all = if (msg is Throwable) arrayOf(msg, *args) else args
        // 'd', 'i' and 'w' choose their own levels; every other letter, 'e' included, logs as
        // error.
        when (level) {
            'd' -> LoggerImpl.d(tag, pattern, *all)
            'i' -> LoggerImpl.i(tag, pattern, *all)
            'w' -> LoggerImpl.w(tag, pattern, *all)
            else -> LoggerImpl.e(tag, pattern, *all)
        }
    }

    /**
     * The five names from debug to print are aliases of one another, and all log at debug.
     */
    @JvmStatic fun debug(tag: String, msg: Any?, vararg args: Any?) = write('d', tag, msg, args)
    @JvmStatic fun d(tag: String, msg: Any?, vararg args: Any?) = write('d', tag, msg, args)
    @JvmStatic fun debugFormat(tag: String, msg: Any?, vararg args: Any?) = write('d', tag, msg, args)
    @JvmStatic fun logDebug(tag: String, msg: Any?, vararg args: Any?) = write('d', tag, msg, args)
    @JvmStatic fun print(tag: String, msg: Any?, vararg args: Any?) = write('d', tag, msg, args)

    /**
     * These eleven names, from info to printf, all log at info, a and printf included.
     */
    @JvmStatic fun info(tag: String, msg: Any?, vararg args: Any?) = write('i', tag, msg, args)
    @JvmStatic fun i(tag: String, msg: Any?, vararg args: Any?) = write('i', tag, msg, args)
    @JvmStatic fun a(tag: String, msg: Any?, vararg args: Any?) = write('i', tag, msg, args)
    @JvmStatic fun infoFormat(tag: String, msg: Any?, vararg args: Any?) = write('i', tag, msg, args)
    @JvmStatic fun iFormat(tag: String, msg: Any?, vararg args: Any?) = write('i', tag, msg, args)
    @JvmStatic fun log(tag: String, msg: Any?, vararg args: Any?) = write('i', tag, msg, args)
    @JvmStatic fun logFormat(tag: String, msg: Any?, vararg args: Any?) = write('i', tag, msg, args)
    @JvmStatic fun logInfo(tag: String, msg: Any?, vararg args: Any?) = write('i', tag, msg, args)
    @JvmStatic fun logWithTag(tag: String, msg: Any?, vararg args: Any?) = write('i', tag, msg, args)
    @JvmStatic fun logStage(tag: String, msg: Any?, vararg args: Any?) = write('i', tag, msg, args)
    @JvmStatic fun printf(tag: String, msg: Any?, vararg args: Any?) = write('i', tag, msg, args)

    /**
     * These five names are aliases that log at warn.
     */
    @JvmStatic fun warn(tag: String, msg: Any?, vararg args: Any?) = write('w', tag, msg, args)
    @JvmStatic fun w(tag: String, msg: Any?, vararg args: Any?) = write('w', tag, msg, args)
    @JvmStatic fun warnFormat(tag: String, msg: Any?, vararg args: Any?) = write('w', tag, msg, args)
    @JvmStatic fun logWarn(tag: String, msg: Any?, vararg args: Any?) = write('w', tag, msg, args)
    @JvmStatic fun logWarning(tag: String, msg: Any?, vararg args: Any?) = write('w', tag, msg, args)

    /**
     * These eight names all log at error; reportError only logs and does not call reportToServer.
     */
    @JvmStatic fun error(tag: String, msg: Any?, vararg args: Any?) = write('e', tag, msg, args)
    @JvmStatic fun e(tag: String, msg: Any?, vararg args: Any?) = write('e', tag, msg, args)
    @JvmStatic fun errorFormat(tag: String, msg: Any?, vararg args: Any?) = write('e', tag, msg, args)
    @JvmStatic fun logError(tag: String, msg: Any?, vararg args: Any?) = write('e', tag, msg, args)
    @JvmStatic fun logException(tag: String, msg: Any?, vararg args: Any?) = write('e', tag, msg, args)
    @JvmStatic fun logFailure(tag: String, msg: Any?, vararg args: Any?) = write('e', tag, msg, args)
    @JvmStatic fun printError(tag: String, msg: Any?, vararg args: Any?) = write('e', tag, msg, args)
    @JvmStatic fun reportError(tag: String, msg: Any?, vararg args: Any?) = write('e', tag, msg, args)

    /** 无 tag 的单参数形式 */
    @JvmStatic fun debug(msg: Any?) = write('d', "", msg, emptyArray())
    /**
     * From Java, print("x") reaches this form with tag "". print("x", "y") reaches the tagged form
     * with tag "x", message "y" and no arguments.
     */
    @JvmStatic fun print(msg: Any?) = write('d', "", msg, emptyArray())
    @JvmStatic fun info(msg: Any?) = write('i', "", msg, emptyArray())
    @JvmStatic fun i(msg: Any?) = write('i', "", msg, emptyArray())
    @JvmStatic fun log(msg: Any?) = write('i', "", msg, emptyArray())
    @JvmStatic fun warn(msg: Any?) = write('w', "", msg, emptyArray())
    @JvmStatic fun error(msg: Any?) = write('e', "", msg, emptyArray())
    @JvmStatic fun e(msg: Any?) = write('e', "", msg, emptyArray())
    @JvmStatic fun logException(msg: Any?) = write('e', "", msg, emptyArray())

    /** 将缓存中的日志写入文件 */
    @JvmStatic
    fun flush() {
        // Before Logan is initialized this does nothing, so an early call writes no file.
        if (LoganBoot.isInitialized) Logan.f()
    }

    /** 上报 offsetDays 天前(0 为今天)的 Logan 日志 */
    @JvmStatic
    fun reportLog(offsetDays: Int, callback: ((succeed: Boolean, httpCode: Int, message: String?) -> Unit?)?) =
        LoggerImpl.reportToLogan(offsetDays, callback)

    /**
     * Makes the same call as reportLog; both pass the day offset and the optional callback to
     * LoggerImpl.reportToLogan.
     */
    @JvmStatic
    fun reportLoganByDays(offsetDays: Int, callback: ((succeed: Boolean, httpCode: Int, message: String?) -> Unit?)?) =
        LoggerImpl.reportToLogan(offsetDays, callback)

    /** 上报指定日期(yyyy-MM-dd)的 Logan 日志 */
    @JvmStatic
    fun reportLoganFromDate(date: String, callback: ((succeed: Boolean, httpCode: Int, message: String?) -> Unit?)?) =
        LoggerImpl.reportToLogan(date, callback)

    /** 服务端通知的日期: 上报该日期的 Logan 日志 */
    @JvmStatic
    fun updateDate(date: String, callback: ((succeed: Boolean, httpCode: Int, message: String?) -> Unit?)?) =
        LoggerImpl.reportToLogan(date, callback)
}
