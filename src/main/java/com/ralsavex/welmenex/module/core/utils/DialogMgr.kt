package com.ralsavex.welmenex.module.core.utils

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.View

/**
 * 弹窗工具：查找当前窗口中已显示的 Dialog
 */
object DialogMgr {
    /**
     * 遍历进程内所有窗口的根视图，取出其 Window 的回调为 Dialog 且满足 [filter] 的那些
     */
    @JvmStatic
    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    fun findDialogs(filter: (Dialog) -> Boolean): List<Dialog> = runCatching {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
        views.mapNotNull { view ->
            val window = (view as? View)?.let { decor ->
                decor.javaClass.getDeclaredField("mWindow").apply { isAccessible = true }.get(decor)
            } as? android.view.Window
            (window?.callback as? Dialog)?.takeIf { it.isShowing && filter(it) }
        }
    }.getOrDefault(emptyList())
}
