package com.ralsavex.welmenex.module.widget.button.enums

/**
 * 按钮尺寸，value 为 xml 属性 hblButtonSize 的取值
 */
enum class HblButtonSize(val value: Int) {
    SMALL(0),
    MEDIUM(1),
    LARGE(2)
}
