/*
 * Lists what a text style hands to HblTextView; sizes are px. Border width, border color and
 * background default to 0, null and null, so a style overrides only what it uses.
 */
package com.ralsavex.welmenex.module.widget.text.style

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import com.ralsavex.welmenex.module.widget.base.WidgetStyleMarker

/**
 * 文本类视图的风格：尺寸单位为px，由HblTextView.applyStyle应用
 */
interface IHblTextStyle : WidgetStyleMarker {
    val textSize: Int
    val textColor: ColorStateList?
    val minWidth: Int
    val minHeight: Int
    val leftPadding: Int
    val topPadding: Int
    val rightPadding: Int
    val bottomPadding: Int
    val cornerRadius: Float
    val borderWidth: Int get() = 0
    val borderColor: ColorStateList? get() = null
    val background: Drawable? get() = null
}
