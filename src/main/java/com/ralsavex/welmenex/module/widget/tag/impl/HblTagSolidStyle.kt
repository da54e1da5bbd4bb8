/*
 * Sets only the background, a color drawable from neutral color 07 built once per instance. Sizes
 * and the other values come from HblTagStyle.
 */
package com.ralsavex.welmenex.module.widget.tag.impl

import android.graphics.drawable.Drawable
import com.ralsavex.welmenex.module.core.utils.DrawableUtils
import com.ralsavex.welmenex.module.widget.R
import com.ralsavex.welmenex.module.widget.tag.enums.HblTagSize
import com.ralsavex.welmenex.module.widget.tag.style.HblTagStyle

/**
 * 实底标签：浅灰底色
 */
class HblTagSolidStyle(size: HblTagSize) : HblTagStyle(size) {
    override val background: Drawable = DrawableUtils.newColorDrawable(R.color.hbl_neutral_color_07)
}
