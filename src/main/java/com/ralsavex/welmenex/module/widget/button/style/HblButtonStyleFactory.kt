/*
 * Turns a button type and size into a concrete style object, building a new instance on each call
 * so its dimensions are calculated again every time.
 */
package com.ralsavex.welmenex.module.widget.button.style

import com.ralsavex.welmenex.module.widget.button.enums.HblButtonSize
import com.ralsavex.welmenex.module.widget.button.enums.HblButtonType
import com.ralsavex.welmenex.module.widget.button.impl.HblButtonBlackBorderStyle
import com.ralsavex.welmenex.module.widget.button.impl.HblButtonBlackStyle
import com.ralsavex.welmenex.module.widget.button.impl.HblButtonPrimaryBorderStyle
import com.ralsavex.welmenex.module.widget.button.impl.HblButtonPrimaryStyle

object HblButtonStyleFactory {
    /**
     * Lets Java callers use HblButtonStyleFactory.create directly instead of going through
     * INSTANCE.
     */
    @JvmStatic
    fun create(type: HblButtonType, size: HblButtonSize): IHblButtonStyle {
        // The when has no else branch, so adding a HblButtonType value stops compilation until it
        // is mapped here.
        return when (type) {
            HblButtonType.PRIMARY -> HblButtonPrimaryStyle(size)
            HblButtonType.PRIMARY_BORDER -> HblButtonPrimaryBorderStyle(size)
            HblButtonType.BLACK -> HblButtonBlackStyle(size)
            HblButtonType.BLACK_BORDER -> HblButtonBlackBorderStyle(size)
        }
    }
}
