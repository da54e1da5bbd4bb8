/*
 * Keeps the dialogs marked as shown for each activity. Activity keys are weakly held, so a
 * collected activity drops out. findDialogs checks isShowing again, so a dialog that was dismissed
 * without markClosed is still skipped.
 */
package com.ralsavex.welmenex.module.core.utils

import android.app.Activity
import android.app.Dialog
import java.util.WeakHashMap

/**
 * 弹窗管理：记录各页面正在显示的弹窗（显示时登记，关闭时移除）
 */
object DialogMgr {
    private val showing = WeakHashMap<Activity, MutableList<Dialog>>()

    @JvmStatic
    fun markShowing(activity: Activity?, dialog: Dialog) {
        activity ?: return
        val list = showing.getOrPut(activity) { mutableListOf() }
        // A dialog marked twice for the same activity is stored once.
        if (!list.contains(dialog)) list.add(dialog)
    }

    @JvmStatic
    fun markClosed(activity: Activity?, dialog: Dialog) {
        activity ?: return
        showing[activity]?.remove(dialog)
    }

    /** 所有页面中正在显示且满足 [filter] 的弹窗 */
    @JvmStatic
    fun findDialogs(filter: (Dialog) -> Boolean): List<Dialog> =
        showing.values.flatten().filter { it.isShowing && filter(it) }
}
