/*
 * Resolves colour resources through the Host context, wraps them in ColorStateList, and parses
 * colour strings without throwing.
 */
package com.ralsavex.welmenex.module.core.utils

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.annotation.ColorRes
import com.ralsavex.welmenex.module.core.Host

/**
 * 颜色工具类
 */
object ColorUtils {
    /**
     * 获取 [ColorStateList]，并构造指定状态下的颜色
     *
     * @param enabledColorId 启用状态下的颜色
     * @param disabledColorId 禁用状态下的颜色
     */
    @JvmStatic
    fun newColorStateList(@ColorRes enabledColorId: Int, @ColorRes disabledColorId: Int): ColorStateList {
        // The enabled entry goes first. The empty state set matches any state, so it serves as the
        // fallback and a disabled view gets disabledColorId.
        return ColorStateListBuilder()
            .addState(intArrayOf(android.R.attr.state_enabled), parseColor(enabledColorId))
            .addState(intArrayOf(), parseColor(disabledColorId))
            .build()
    }

    /**
     * 获取 [ColorRes] [colorId] 对应的颜色值，不存在则抛异常
     */
    @JvmStatic
    fun parseColor(@ColorRes colorId: Int): Int {
        return Host.getContext().getColor(colorId)
    }

    /**
     * 颜色值是否可以正常解析
     */
    @JvmStatic
    fun checkValid(color: String?): Boolean {
        return safeParseColor(color) != null
    }

    /**
     * 获取 [ColorRes] [colorId] 对应的颜色值，包装到 [ColorStateList]
     *
     * @throws Resources.NotFoundException
     */
    @JvmStatic
    fun parseColorStateList(@ColorRes colorId: Int): ColorStateList {
        // Wraps a single colour, so every state gets the same value. A missing resource throws
        // from parseColor.
        return ColorStateList.valueOf(parseColor(colorId))
    }

    /**
     * 安全地解析颜色值
     */
    @JvmStatic
    fun safeParseColor(color: String?): Int? {
        if (color.isNullOrEmpty()) {
            return null
        }

        // Color.parseColor throws on unknown formats and runCatching maps that to null, so
        // "#FF0000" gives 0xFFFF0000 while "#FF00" gives null.
        return runCatching {
            Color.parseColor(color)
        }.getOrNull()
    }
}

/**
 * [ColorRes] 颜色资源id 包装为 [ColorStateList]，同 [ColorUtils.parseColorStateList]
 */
fun @receiver:ColorRes Int.parseColorStateList(): ColorStateList = ColorUtils.parseColorStateList(this)
