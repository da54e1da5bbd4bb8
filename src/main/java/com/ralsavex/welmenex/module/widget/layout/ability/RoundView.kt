/*
 * Declares the rounding settings a view exposes: four corner radii, circle and background-clip
 * flags, and a border given by a width plus a single color or a color state list.
 */
package com.ralsavex.welmenex.module.widget.layout.ability

import android.content.res.ColorStateList

/**
 * 圆角、圆形裁剪与描边的能力
 */
interface RoundView {
    var topLeftRadius: Float
    var topRightRadius: Float
    var bottomLeftRadius: Float
    var bottomRightRadius: Float
    var circleShape: Boolean
    var clipBackground: Boolean
    var borderWidth: Int
    var borderColor: Int
    var borderColorStateList: ColorStateList?

    /** 四个角使用同一半径 */
    fun setRadius(radius: Float)
}
