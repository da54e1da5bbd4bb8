package com.ralsavex.welmenex.module.core.utils

import android.app.Activity
import android.app.Dialog
import java.util.WeakHashMap

/**
 * 弹窗管理：记录各页面上正在显示的弹窗
 */
object DialogMgr {
    private val showingDialogs = WeakHashMap<Activity, MutableSet<Dialog>>()

    @JvmStatic
    @Synchronized
    fun markShowing(activity: Activity, dialog: Dialog) {
        showingDialogs.getOrPut(activity) { LinkedHashSet() }.add(dialog)
    }

    @JvmStatic
    @Synchronized
    fun markClosed(activity: Activity, dialog: Dialog) {
        val dialogs = showingDialogs[activity] ?: return
        dialogs.remove(dialog)
        if (dialogs.isEmpty()) showingDialogs.remove(activity)
    }

    /**
     * 查找正在显示的、满足条件的弹窗
     */
    @JvmStatic
    @Synchronized
    fun findDialogs(predicate: (Dialog) -> Boolean): List<Dialog> {
        return showingDialogs.values.flatten().filter(predicate)
    }
}
