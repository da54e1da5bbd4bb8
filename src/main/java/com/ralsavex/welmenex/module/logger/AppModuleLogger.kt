/*
 * Implements the module logging interface by passing each subTag and message straight to
 * LoggerImpl at the same level, with no formatting of its own.
 */
package com.ralsavex.welmenex.module.logger

import com.ralsavex.welmenex.module.core.log.IModuleLogger

/**
 * 基础模块(Host)的日志输出，转发给 LoggerImpl
 */
object AppModuleLogger : IModuleLogger {
    override fun d(subTag: String, msg: String?) = LoggerImpl.d(subTag, msg)
    override fun i(subTag: String, msg: String?) = LoggerImpl.i(subTag, msg)
    override fun w(subTag: String, msg: String?) = LoggerImpl.w(subTag, msg)
    override fun e(subTag: String, msg: String?) = LoggerImpl.e(subTag, msg)
}
