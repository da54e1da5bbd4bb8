package com.ralsavex.welmenex.module.widget.button.enums

/**
 * 按钮类型，value 为 xml 属性 hblButtonType 的取值
 */
enum class HblButtonType(val value: Int) {
    PRIMARY(0),
    PRIMARY_BORDER(1),
    BLACK(2),
    BLACK_BORDER(3)
}
