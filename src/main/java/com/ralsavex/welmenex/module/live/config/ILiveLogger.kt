package com.ralsavex.welmenex.module.live.config

/**
 * Logging the host supplies to the live module.
 */
interface ILiveLogger {
    fun d(subTag: String, obj: Any?)
    fun e(subTag: String, obj: Any?)
    fun i(subTag: String, obj: Any?)
    fun w(subTag: String, obj: Any?)
    fun d(subTag: String, pattern: String, vararg args: Any?)
    fun e(subTag: String, pattern: String, vararg args: Any?)
    fun i(subTag: String, pattern: String, vararg args: Any?)
    fun w(subTag: String, pattern: String, vararg args: Any?)
    fun reportToServer(message: String?)
    fun reportToLogan(offsetDays: Int, callback: ((success: Boolean, code: Int, error: String?) -> Unit?)?)
    fun reportToLogan(date: String, callback: ((success: Boolean, code: Int, error: String?) -> Unit?)?)
}
