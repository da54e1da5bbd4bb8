/*
 * Implements the live module's logger interface by forwarding every call to AppLogger or
 * LogReporter with its arguments unchanged. The plain overloads pass a single object, while the
 * pattern overloads spread their varargs into the matching format method.
 */
package com.welmenex.androidapp.module.live

import com.ralsavex.welmenex.module.core.annotation.LogWrapper
import com.ralsavex.welmenex.module.live.config.ILiveLogger
import com.ralsavex.welmenex.module.logger.AppLogger
import com.ralsavex.welmenex.module.logger.LogReporter

@LogWrapper
object LiveLoggerImpl : ILiveLogger{
    override fun i(subTag: String, obj: Any?) {
        AppLogger.info(subTag, obj)
    }

    override fun e(subTag: String, obj: Any?) {
        AppLogger.error(subTag, obj)
    }

    override fun w(subTag: String, obj: Any?) {
        AppLogger.warn(subTag, obj)
    }

    override fun d(subTag: String, obj: Any?) {
        AppLogger.debug(subTag, obj)
    }

    override fun i(subTag: String, pattern: String, vararg args: Any?) {
        AppLogger.infoFormat(subTag, pattern, *args)
    }

    override fun e(subTag: String, pattern: String, vararg args: Any?) {
        AppLogger.errorFormat(subTag, pattern, *args)
    }

    override fun w(subTag: String, pattern: String, vararg args: Any?) {
        AppLogger.warnFormat(subTag, pattern, *args)
    }

    override fun d(subTag: String, pattern: String, vararg args: Any?) {
        AppLogger.debugFormat(subTag, pattern, *args)
    }

    /**
     * Sends the message to the server through LogReporter.
     */
    override fun reportToServer(message: String?) {
        LogReporter.report(message)
    }

    /**
     * Uploads Logan logs chosen by a day offset; the callback receives a success flag, an int and
     * an optional string, as AppLogger supplies them.
     */
    override fun reportToLogan(offsetDays: Int, callback: ((Boolean, Int, String?) -> Unit?)?) {
        AppLogger.reportLoganByDays(offsetDays, callback)
    }

    /**
     * Does the same upload, but chooses the logs by a date string instead of an offset.
     */
    override fun reportToLogan(date: String, callback: ((Boolean, Int, String?) -> Unit?)?) {
        AppLogger.reportLoganFromDate(date, callback)
    }
}
