package com.ralsavex.welmenex.module.core.utils

import android.app.Activity
import android.app.Dialog
import java.util.WeakHashMap

/**
 * 记录各Activity上正在展示的Dialog：展示时登记，关闭/取消时移除
 */
object DialogMgr {
    private val showingDialogs = WeakHashMap<Activity, LinkedHashSet<Dialog>>()

    @JvmStatic
    fun markShowing(activity: Activity, dialog: Dialog) {
        showingDialogs.getOrPut(activity) { LinkedHashSet() }.add(dialog)
    }

    @JvmStatic
    fun markClosed(activity: Activity, dialog: Dialog) {
        val dialogs = showingDialogs[activity] ?: return
        dialogs.remove(dialog)
        if (dialogs.isEmpty()) {
            showingDialogs.remove(activity)
        }
    }

    /** 所有Activity上仍在登记中的、满足条件的Dialog */
    @JvmStatic
    fun findDialogs(predicate: (Dialog) -> Boolean): List<Dialog> {
        return showingDialogs.values.flatMap { it.filter(predicate) }
    }
}
