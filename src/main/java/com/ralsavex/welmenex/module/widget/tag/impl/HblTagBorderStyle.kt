/*
 * Gives a tag a 1 dp border, converted to px once at construction, in neutral color 05. Everything
 * else comes from HblTagStyle for the given size.
 */
package com.ralsavex.welmenex.module.widget.tag.impl

import android.content.res.ColorStateList
import com.ralsavex.welmenex.module.core.ext.dp2px
import com.ralsavex.welmenex.module.core.utils.ColorUtils
import com.ralsavex.welmenex.module.widget.R
import com.ralsavex.welmenex.module.widget.tag.enums.HblTagSize
import com.ralsavex.welmenex.module.widget.tag.style.HblTagStyle

/**
 * 描边标签：1dp 浅灰描边，无底色
 */
class HblTagBorderStyle(size: HblTagSize) : HblTagStyle(size) {
    override val borderWidth: Int = 1f.dp2px()
    override val borderColor: ColorStateList = ColorUtils.parseColorStateList(R.color.hbl_neutral_color_05)
}
