/*
 * Runs action at once on the main looper; from any other thread it posts action to the Handler
 * from Host.obtainUiHandler and returns without waiting for it.
 */
package com.ralsavex.welmenex.module.core.ext

import android.os.Looper
import com.ralsavex.welmenex.module.core.Host

fun runOnUiThread(action: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        action()
    } else {
        Host.obtainUiHandler().post {
            invokeAction(action)
        }
    }
}

private fun invokeAction(action: () -> Unit) {
    action()
}
