package com.ralsavex.welmenex.module.widget.badge.enums

/**
 * 徽标强弱，value 为 xml 属性 HblBadgeType 的取值
 */
enum class HblBadgeType(val value: Int) {
    WEAK(0),
    MEDIUM(1),
    STRONG(2)
}
