/*
 * Filled button look: white text on a state-list drawable built from the primary and
 * disabled-primary colors. The fill changes with state while the text stays white, and border
 * values are left to HblButtonStyle.
 */
package com.ralsavex.welmenex.module.widget.button.impl

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import com.ralsavex.welmenex.module.core.utils.ColorUtils
import com.ralsavex.welmenex.module.core.utils.DrawableUtils
import com.ralsavex.welmenex.module.widget.R
import com.ralsavex.welmenex.module.widget.button.enums.HblButtonSize
import com.ralsavex.welmenex.module.widget.button.style.HblButtonStyle

/**
 * 实心按钮：白字，底色随启用状态变化
 */
class HblButtonPrimaryStyle(size: HblButtonSize) : HblButtonStyle(size) {
    override val textColor: ColorStateList = ColorUtils.parseColorStateList(R.color.hbl_white)
    override val background: Drawable = DrawableUtils.newStateListDrawable(R.color.hbl_primary_color, R.color.hbl_disable_primary_color)
}
