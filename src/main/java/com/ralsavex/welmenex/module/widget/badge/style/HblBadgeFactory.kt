/*
 * Maps a badge type and size to a style object. Each HblBadgeType picks one of three style
 * classes, and the size is passed unchanged to that class's constructor.
 */
package com.ralsavex.welmenex.module.widget.badge.style

import com.ralsavex.welmenex.module.widget.badge.enums.HblBadgeSize
import com.ralsavex.welmenex.module.widget.badge.enums.HblBadgeType
import com.ralsavex.welmenex.module.widget.badge.impl.HblBadgeMediumStyle
import com.ralsavex.welmenex.module.widget.badge.impl.HblBadgeStrongStyle
import com.ralsavex.welmenex.module.widget.badge.impl.HblBadgeWeakStyle

object HblBadgeFactory {

    /**
     *      *@Description: 构建类
     *      *@param type
     *      *@param size
     *      *@return com.ralsavex.welmenex.module.widget.badge.style.IHblBadgeStyle
     */
    @JvmStatic
    fun create(type: HblBadgeType, size: HblBadgeSize): IHblBadgeStyle {
        // The when is used as an expression, so it must cover every HblBadgeType. A new enum value
        // will not compile until a branch is added here.
        return when (type) {
            HblBadgeType.WEAK -> {
                HblBadgeWeakStyle(size)
            }

            HblBadgeType.MEDIUM -> {
                HblBadgeMediumStyle(size)
            }

            HblBadgeType.STRONG -> {
                HblBadgeStrongStyle(size)
            }
        }

    }

}
