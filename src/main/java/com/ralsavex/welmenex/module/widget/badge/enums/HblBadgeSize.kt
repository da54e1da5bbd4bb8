package com.ralsavex.welmenex.module.widget.badge.enums

/**
 * 徽标尺寸，value 为 xml 属性 HblBadgeSize 的取值
 */
enum class HblBadgeSize(val value: Int) {
    SMALL(0),
    LARGE(1)
}
