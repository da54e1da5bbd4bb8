/*
 * Supplies the strong badge look on top of HblBadgeStyle's size-dependent values: white text over
 * a primary-color drawable, both built once per instance, with the border width set to 0.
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
 * 强徽标：主色底，白色文字
 */
class HblBadgeStrongStyle(size: HblBadgeSize) : HblBadgeStyle(size) {
    override val textColor: ColorStateList = ColorUtils.parseColorStateList(R.color.hbl_white)
    override val background: Drawable = DrawableUtils.newColorDrawable(R.color.hbl_primary_color)
    override val borderWidth: Int = 0
}
