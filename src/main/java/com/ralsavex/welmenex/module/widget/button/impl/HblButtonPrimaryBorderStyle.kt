/*
 * Outlined button look. The text color is a two-color state list from the primary and
 * disabled-primary colors, and the border reuses that same list, so both change together. The 1 dp
 * border is converted to px once, at construction.
 */
package com.ralsavex.welmenex.module.widget.button.impl

import android.content.res.ColorStateList
import com.ralsavex.welmenex.module.core.ext.dp2px
import com.ralsavex.welmenex.module.core.utils.ColorUtils
import com.ralsavex.welmenex.module.widget.R
import com.ralsavex.welmenex.module.widget.button.enums.HblButtonSize
import com.ralsavex.welmenex.module.widget.button.style.HblButtonStyle

/**
 * 描边按钮：文字与描边同色，随启用状态变化
 */
class HblButtonPrimaryBorderStyle(size: HblButtonSize) : HblButtonStyle(size) {
    override val textColor: ColorStateList = ColorUtils.newColorStateList(R.color.hbl_primary_color, R.color.hbl_disable_primary_color)
    override val borderWidth: Int = 1f.dp2px()
    override val borderColor: ColorStateList = textColor
}
