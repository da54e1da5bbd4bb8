/*
 * Sets the enabled flag on a view's children, and on all descendants when recursive; the given
 * view itself is left as it is.
 */
package com.ralsavex.welmenex.module.core.utils

import android.view.View
import android.view.ViewGroup

/**
 * View相关工具类
 */
object ViewUtils {
    /**
     * 设置子View的可用状态，recursive 为 true 时一并设置子View的子View
     */
    @JvmStatic
    fun setChildrenEnabled(view: View?, enabled: Boolean, recursive: Boolean) {
        // A null view or one that is not a group has no children, so nothing changes.
        val group = view as? ViewGroup ?: return
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            child.isEnabled = enabled
            if (recursive) setChildrenEnabled(child, enabled, true)
        }
    }
}
