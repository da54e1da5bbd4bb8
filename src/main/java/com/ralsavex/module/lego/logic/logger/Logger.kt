package com.ralsavex.module.lego.logic.logger

import android.util.Log

/**
 * Logcat output of one Lego client; silent unless its builder turned logging on.
 */
class Logger(@Volatile var enabled: Boolean) {

    fun isDebugEnabled(): Boolean = enabled

    fun debug(tag: String, msg: String, vararg args: Any?) {
        // Only messages with arguments are formatted, so a "%" in plain text is printed as it is.
        if (enabled) Log.d(tag, if (args.isEmpty()) msg else String.format(msg, *args))
    }

    fun info(tag: String, msg: String) {
        if (enabled) Log.i(tag, msg)
    }

    fun error(e: Throwable, tag: String, msg: String) {
        if (enabled) Log.e(tag, msg, e)
    }
}
