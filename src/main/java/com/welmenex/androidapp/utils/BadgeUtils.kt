/*
 * Sends the badge-count broadcast for this app, naming the package and class of its launch
 * activity with the count.
 */
package com.welmenex.androidapp.utils

import android.content.Intent

/** The launcher icon's unread count, sent as the launcher badge broadcast. */
object BadgeUtils {
    @JvmStatic
    fun setBadgeCount(count: Int) {
        val context = AppContextHolder.getApplication()
        // With no launch intent there is no component to name, so nothing is sent.
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component ?: return
        // Negative counts go out as 0; e.g. -3 is sent as 0, and 5 as 5.
        val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
            .putExtra("badge_count", maxOf(count, 0))
            .putExtra("badge_count_package_name", launcher.packageName)
            .putExtra("badge_count_class_name", launcher.className)
        context.sendBroadcast(intent)
    }
}
