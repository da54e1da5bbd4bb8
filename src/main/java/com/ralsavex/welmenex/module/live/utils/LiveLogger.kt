/*
 * Implements ILiveLogger by forwarding each call to the logger held by SdkManager. The d, i, w and
 * e methods first rewrite the caller's sub-tag under the shared "LiveSDK" prefix. The two
 * reportToLogan overloads and reportToServer pass their arguments through unchanged. The object
 * keeps no state of its own.
 */
package com.ralsavex.welmenex.module.live.utils

import com.ralsavex.welmenex.module.core.annotation.LogWrapper
import com.ralsavex.welmenex.module.live.config.ILiveLogger
import com.ralsavex.welmenex.module.live.config.SdkManager

/**
 * Every call forwards to SdkManager.instance.logger, so SdkManager must be set up before any
 * logging call.
 */
@LogWrapper
object LiveLogger : ILiveLogger {
    private const val TAG_EXT = "LiveSDK"

    override fun d(subTag: String, obj: Any?) {
        SdkManager.instance.logger.d(wrapTag(subTag), obj)
    }

    override fun e(subTag: String, obj: Any?) {
        SdkManager.instance.logger.e(wrapTag(subTag), obj)
    }

    override fun i(subTag: String, obj: Any?) {
        SdkManager.instance.logger.i(wrapTag(subTag), obj)
    }

    /**
     * Neither upload call takes a tag, so these arguments reach the underlying logger without the
     * prefix.
     */
    override fun reportToLogan(
        offsetDays: Int,
        callback: ((success: Boolean, code: Int, error: String?) -> Unit?)?
    ) {
        SdkManager.instance.logger.reportToLogan(offsetDays, callback)
    }

    override fun reportToServer(message: String?) {
        SdkManager.instance.logger.reportToServer(message)
    }

    override fun w(subTag: String, obj: Any?) {
        SdkManager.instance.logger.w(wrapTag(subTag), obj)
    }

    override fun d(subTag: String, pattern: String, vararg args: Any?) {
        // The spread operator forwards the caller's arguments one by one; without it the whole
        // array would arrive as a single argument.
        SdkManager.instance.logger.d(wrapTag(subTag), pattern, *args)
    }

    override fun e(subTag: String, pattern: String, vararg args: Any?) {
        SdkManager.instance.logger.e(wrapTag(subTag), pattern, *args)
    }

    override fun i(subTag: String, pattern: String, vararg args: Any?) {
        SdkManager.instance.logger.i(wrapTag(subTag), pattern, *args)
    }

    override fun reportToLogan(
        date: String,
        callback: ((success: Boolean, code: Int, error: String?) -> Unit?)?
    ) {
        SdkManager.instance.logger.reportToLogan(date, callback)
    }

    override fun w(subTag: String, pattern: String, vararg args: Any?) {
        SdkManager.instance.logger.w(wrapTag(subTag), pattern, *args)
    }

    private fun wrapTag(subTag: String): String {
        // Example: "" yields "LiveSDK" and "Room" yields "LiveSDK-Room", so an empty sub-tag never
        // leaves a trailing dash.
        return if (subTag.isEmpty()) TAG_EXT else "$TAG_EXT-$subTag"
    }

}
