/*
 * Holds the size-dependent dimensions shared by every button style, turning each HblButtonSize
 * into pixel values by passing fixed dp numbers through dp2px. Each property is a stored val, so
 * the value is worked out once when the object is built and then kept. Concrete styles extend this
 * class, and HblButtonStyleFactory chooses which one to build for a given type and size.
 */
package com.ralsavex.welmenex.module.widget.button.style

import com.ralsavex.welmenex.module.core.ext.dp2px
import com.ralsavex.welmenex.module.widget.button.enums.HblButtonSize

// 使用抽象类作为实现基类，各项尺寸在创建时按 size 计算一次
abstract class HblButtonStyle(val size: HblButtonSize) : IHblButtonStyle {

    /**
     * LARGE returns 0 for both minWidth and minHeight, so only the small and medium sizes get a
     * nonzero minimum from this class.
     */
    override val minWidth: Int =
        when (size) {
            HblButtonSize.SMALL -> 68f.dp2px()
            HblButtonSize.MEDIUM -> 78f.dp2px()
            HblButtonSize.LARGE -> 0
        }

    override val minHeight: Int =
        when (size) {
            HblButtonSize.SMALL -> 24f.dp2px()
            HblButtonSize.MEDIUM -> 30f.dp2px()
            HblButtonSize.LARGE -> 0
        }

    override val leftPadding: Int =
        when (size) {
            HblButtonSize.SMALL -> 12f.dp2px()
            HblButtonSize.MEDIUM -> 15f.dp2px()
            HblButtonSize.LARGE -> 15f.dp2px()
        }

    /**
     * Vertical paddings use fractional dp values such as 4.5, but the result is an Int, so the
     * final pixel count depends on how dp2px rounds.
     */
    override val bottomPadding: Int =
        when (size) {
            HblButtonSize.SMALL -> 4.5f.dp2px()
            HblButtonSize.MEDIUM -> 6.5f.dp2px()
            HblButtonSize.LARGE -> 10f.dp2px()
        }

    override val rightPadding: Int =
        when (size) {
            HblButtonSize.SMALL -> 12f.dp2px()
            HblButtonSize.MEDIUM -> 15f.dp2px()
            HblButtonSize.LARGE -> 15f.dp2px()
        }

    override val topPadding: Int =
        when (size) {
            HblButtonSize.SMALL -> 4.5f.dp2px()
            HblButtonSize.MEDIUM -> 6.5f.dp2px()
            HblButtonSize.LARGE -> 10f.dp2px()
        }

    /**
     * Text size also goes through dp2px, so the value is in pixels scaled from dp, not from sp.
     */
    override val textSize: Int =
        when (size) {
            HblButtonSize.SMALL -> 11f.dp2px()
            HblButtonSize.MEDIUM -> 12f.dp2px()
            HblButtonSize.LARGE -> 14f.dp2px()
        }

    /**
     * Every size gives the same 4dp radius, converted to an Int first and then widened, so the
     * radius is always a whole number of pixels.
     */
    override val cornerRadius: Float =
        when (size) {
            HblButtonSize.SMALL -> 4f.dp2px().toFloat()
            HblButtonSize.MEDIUM -> 4f.dp2px().toFloat()
            HblButtonSize.LARGE -> 4f.dp2px().toFloat()
        }
}
