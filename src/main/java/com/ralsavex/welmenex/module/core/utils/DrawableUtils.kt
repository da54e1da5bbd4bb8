/*
 * Builds ColorDrawables and enabled/disabled backgrounds from color resource ids, each resolved
 * through ColorUtils.parseColor.
 */
package com.ralsavex.welmenex.module.core.utils

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import androidx.annotation.ColorRes
import kotlin.jvm.JvmStatic

/**
 * Drawable相关工具类
 */
object DrawableUtils {
    /**
     * 通过COLOR资源id快速创建ColorDrawable
     */
    @JvmStatic
    fun newColorDrawable(@ColorRes colorId: Int): ColorDrawable {
        return ColorDrawable(ColorUtils.parseColor(colorId))
    }

    /**
     * 构建ButtonDrawable，如Button按钮不同状态的背景
     */
    @JvmStatic
    fun newStateListDrawable(@ColorRes enabledColorId: Int, @ColorRes disabledColorId: Int): StateListDrawable {
        return StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_enabled), ColorDrawable(ColorUtils.parseColor(enabledColorId)))
            // StateListDrawable uses the first entry that matches, so the empty state set must
            // come last; it then catches every state without state_enabled.
            addState(intArrayOf(), ColorDrawable(ColorUtils.parseColor(disabledColorId)))
        }
    }
}
