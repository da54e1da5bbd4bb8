/*
 * Computes the tag metrics that depend on size, such as text size, padding, minimum height, text
 * colour and corner radius, once in the constructor. Subclasses cannot override these values
 * because they are final, and they supply the rest of the IHblTextStyle contract. Each when lists
 * all five sizes with no else branch, so a new HblTagSize will not compile until every table here
 * covers it. Measurements are given in dp and converted to whole pixels with dp2px.
 */
package com.ralsavex.welmenex.module.widget.tag.style

import android.content.res.ColorStateList
import com.ralsavex.welmenex.module.core.ext.dp2px
import com.ralsavex.welmenex.module.core.utils.parseColorStateList
import com.ralsavex.welmenex.module.widget.R
import com.ralsavex.welmenex.module.widget.tag.enums.HblTagSize
import com.ralsavex.welmenex.module.widget.tag.enums.HblTagSize.LARGE_30
import com.ralsavex.welmenex.module.widget.tag.enums.HblTagSize.MEDIUM_26
import com.ralsavex.welmenex.module.widget.tag.enums.HblTagSize.SMALL_12
import com.ralsavex.welmenex.module.widget.tag.enums.HblTagSize.SMALL_14
import com.ralsavex.welmenex.module.widget.tag.enums.HblTagSize.SMALL_16

abstract class HblTagStyle(val size: HblTagSize) : IHblTagStyle {
    final override val bottomPadding: Int
    final override val textSize: Int
    final override val rightPadding: Int
    final override val topPadding: Int
    final override val leftPadding: Int
    final override val minWidth: Int
    final override val minHeight: Int
    final override val textColor: ColorStateList
    final override val cornerRadius: Float

    init {
        // The vertical padding is always zero; bottomPadding goes through dp2px while topPadding
        // is a plain 0.
        bottomPadding = 0f.dp2px()
        // The size name carries the dp value, so SMALL_14 gives 14 dp, which is then converted to
        // pixels.
        textSize = when (size) {
            SMALL_12 -> 12f.dp2px()
            SMALL_14 -> 14f.dp2px()
            SMALL_16 -> 16f.dp2px()
            MEDIUM_26 -> 26f.dp2px()
            LARGE_30 -> 30f.dp2px()
        }
        // This table matches leftPadding entry for entry, so tags are padded the same on both
        // sides; MEDIUM_26 and LARGE_30 share 10 dp.
        rightPadding = when (size) {
            SMALL_12 -> 3f.dp2px()
            SMALL_14 -> 4f.dp2px()
            SMALL_16 -> 6f.dp2px()
            MEDIUM_26 -> 10f.dp2px()
            LARGE_30 -> 10f.dp2px()
        }
        topPadding = 0
        leftPadding = when (size) {
            SMALL_12 -> 3f.dp2px()
            SMALL_14 -> 4f.dp2px()
            SMALL_16 -> 6f.dp2px()
            MEDIUM_26 -> 10f.dp2px()
            LARGE_30 -> 10f.dp2px()
        }
        minWidth = 0
        // For every size this minimum is well below the text size, for example 11 dp against 26 dp
        // for MEDIUM_26.
        minHeight = when (size) {
            SMALL_12 -> 8f.dp2px()
            SMALL_14 -> 8f.dp2px()
            SMALL_16 -> 9f.dp2px()
            MEDIUM_26 -> 11f.dp2px()
            LARGE_30 -> 12f.dp2px()
        }
        // Only LARGE_30 uses neutral colour 01, and the other four sizes all use neutral colour
        // 02.
        textColor = when (size) {
            SMALL_12 -> R.color.hbl_neutral_color_02.parseColorStateList()
            SMALL_14 -> R.color.hbl_neutral_color_02.parseColorStateList()
            SMALL_16 -> R.color.hbl_neutral_color_02.parseColorStateList()
            MEDIUM_26 -> R.color.hbl_neutral_color_02.parseColorStateList()
            LARGE_30 -> R.color.hbl_neutral_color_01.parseColorStateList()
        }

        // dp2px returns an Int, so the radius is rounded to whole pixels before it becomes a
        // Float.
        cornerRadius = when (size) {
            SMALL_12 -> 2f.dp2px().toFloat()
            SMALL_14 -> 2f.dp2px().toFloat()
            SMALL_16 -> 2f.dp2px().toFloat()
            MEDIUM_26 -> 4f.dp2px().toFloat()
            LARGE_30 -> 4f.dp2px().toFloat()
        }
    }
}
