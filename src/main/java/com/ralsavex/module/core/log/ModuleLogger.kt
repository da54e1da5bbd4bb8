/*
 * Provides the module core's logging calls. throwErrorIfNeed picks its behaviour from
 * ModuleManager.debug(): in debug builds it raises a BootException, and otherwise it passes the
 * message to logError.
 */
package com.ralsavex.module.core.log

import com.ralsavex.module.core.ModuleManager
import com.ralsavex.module.core.boot.BootException

object ModuleLogger {
    private const val tag = "ModuleCore"

    fun debug(message: String) {
    }

    fun info(message: String) {
    }

    fun warn(message: String, e: Throwable? = null) {
    }

    fun logError(message: String, e: Throwable? = null) {
    }

    /**
     * 在debug时，错误直接打枪，release时，仅打印错误日志，不抛出异常
     */
    fun throwErrorIfNeed(message: String, e: Throwable? = null) {
        if (ModuleManager.debug()) {
            if (e == null) {
                throw BootException(message)
            } else {
                // Wraps e as the cause so its stack trace survives in the thrown exception.
                throw BootException(message, e)
            }
        } else {
            logError(message, e)
        }
    }
}
