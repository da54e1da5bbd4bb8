/*
 * Maps each HblNavBarType to its top navigation bar style, returning a new IHblNavBarStyle object
 * on every call.
 */
package com.ralsavex.welmenex.module.widget.navbar.style

import com.ralsavex.welmenex.module.widget.navbar.enums.HblNavBarType
import com.ralsavex.welmenex.module.widget.navbar.impl.HblNavBarImmersionStyle
import com.ralsavex.welmenex.module.widget.navbar.impl.HblNavBarLightStyle
import com.ralsavex.welmenex.module.widget.navbar.impl.HblNavBarPrimaryStyle

/**
 * 生产顶部导航样式工厂
 */
object NavBarStyleFactory {

    @JvmStatic
    fun create(type: HblNavBarType): IHblNavBarStyle {
        // The when has no else branch, so adding an HblNavBarType value breaks compilation here
        // until that value gets its own style.
        return when (type) {
            HblNavBarType.PRIMARY -> {
                HblNavBarPrimaryStyle()
            }
            HblNavBarType.LIGHT -> {
                HblNavBarLightStyle()
            }
            HblNavBarType.IMMERSION -> {
                HblNavBarImmersionStyle()
            }
        }
    }
}
