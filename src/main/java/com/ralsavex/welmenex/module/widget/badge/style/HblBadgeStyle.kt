/*
 * Supplies the size-dependent badge metrics that the concrete badge styles share, given the
 * HblBadgeSize they pass in. Each value is a lazy property, computed through dp2px on first read
 * and then cached for the instance.
 */
package com.ralsavex.welmenex.module.widget.badge.style

import com.ralsavex.welmenex.module.core.ext.dp2px
import com.ralsavex.welmenex.module.widget.badge.enums.HblBadgeSize

abstract class HblBadgeStyle(val size: HblBadgeSize) : IHblBadgeStyle {

    override val minWidth: Int by lazy {
        when (size) {
            HblBadgeSize.SMALL -> 15f.dp2px()
            HblBadgeSize.LARGE -> 18f.dp2px()
        }
    }
    override val minHeight: Int by lazy {
        when (size) {
            HblBadgeSize.SMALL -> 15f.dp2px()
            HblBadgeSize.LARGE -> 18f.dp2px()
        }
    }
    override val leftPadding: Int by lazy {
        when (size) {
            HblBadgeSize.SMALL -> 4f.dp2px()
            HblBadgeSize.LARGE -> 5f.dp2px()
        }
    }
    /**
     * Vertical padding is 1 dp for both sizes; only the horizontal padding changes with size.
     */
    override val topPadding: Int by lazy {
        1f.dp2px()
    }
    override val rightPadding: Int by lazy {
        when (size) {
            HblBadgeSize.SMALL -> 4f.dp2px()
            HblBadgeSize.LARGE -> 5f.dp2px()
        }
    }
    override val bottomPadding: Int by lazy {
        1f.dp2px()
    }
    override val textSize: Int by lazy {
        when (size) {
            HblBadgeSize.SMALL -> 10f.dp2px()
            HblBadgeSize.LARGE -> 11f.dp2px()
        }
    }
    override val borderWidth: Int by lazy {
        1f.dp2px()
    }
    /**
     * The dp value is chosen first and converted afterwards. For example, SMALL gives 8f, just
     * over half the 15 dp minimum height, which is passed through dp2px and widened to Float.
     */
    override val cornerRadius: Float by lazy {
        when (size) {
            HblBadgeSize.SMALL -> 8f
            HblBadgeSize.LARGE -> 9f
        }.dp2px().toFloat()
    }

}
