/*
 * String constants of icon-font glyph entities, one per icon, each name carrying the icon's
 * intended pixel size.
 */
package com.ralsavex.welmenex.module.widget.text.iconfont

object WidgetIconFont {
    const val ATTENTION_14PX = "&#xe67f;"
    const val RIGHT_12PX = "&#xe67c;"
    const val SERVICE_20PX = "&#xe67d;"
    const val SHOPPING_BAG_20PX = "&#xe67a;"
    const val NOTICE_14PX = "&#xe67b;"
    const val SHARE_20PX = "&#xe67e;"
    const val BACK_20PX = "&#xe680;"
    const val CLOSE_20PX = "&#xe682;"
    const val CLOSE_12PX = "&#xe681;"
}
