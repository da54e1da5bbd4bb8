package com.ralsavex.welmenex.module.logger

import com.ralsavex.welmenex.module.core.log.IModuleLogger

/**
 * 模块日志转交 AppLogger 输出
 */
object AppModuleLogger : IModuleLogger {
    override fun d(subTag: String, msg: String?) = AppLogger.debug(subTag, msg)

    override fun i(subTag: String, msg: String?) = AppLogger.info(subTag, msg)

    override fun w(subTag: String, msg: String?) = AppLogger.warn(subTag, msg)

    override fun e(subTag: String, msg: String?) = AppLogger.error(subTag, msg)
}
