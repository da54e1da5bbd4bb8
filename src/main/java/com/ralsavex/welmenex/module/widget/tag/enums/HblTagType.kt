package com.ralsavex.welmenex.module.widget.tag.enums

/**
 * 标签类型，value 为 xml 属性 hblTagType 的取值
 */
enum class HblTagType(val value: Int) {
    SOLID(0),
    BORDER(1)
}
