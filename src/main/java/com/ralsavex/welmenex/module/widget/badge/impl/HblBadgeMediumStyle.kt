/*
 * Supplies the medium badge look on top of HblBadgeStyle's size-dependent values. Text color and
 * background are each built once per instance from neutral color resources, and the border width
 * is set to 0.
 */
package com.ralsavex.welmenex.module.widget.badge.impl

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import com.ralsavex.welmenex.module.core.utils.ColorUtils
import com.ralsavex.welmenex.module.core.utils.DrawableUtils
import com.ralsavex.welmenex.module.widget.R
import com.ralsavex.welmenex.module.widget.badge.enums.HblBadgeSize
import com.ralsavex.welmenex.module.widget.badge.style.HblBadgeStyle

/**
 * 浅色徽标：浅灰底，深色文字
 */
class HblBadgeMediumStyle(size: HblBadgeSize) : HblBadgeStyle(size) {
    override val textColor: ColorStateList = ColorUtils.parseColorStateList(R.color.hbl_neutral_color_02)
    override val background: Drawable = DrawableUtils.newColorDrawable(R.color.hbl_neutral_color_07)
    override val borderWidth: Int = 0
}
