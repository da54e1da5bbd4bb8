package com.ralsavex.welmenex.module.widget.tag.enums

/**
 * 标签尺寸（名称中的数字为字号dp），value 为 xml 属性 hblTagSize 的取值
 */
enum class HblTagSize(val value: Int) {
    SMALL_12(0),
    SMALL_14(1),
    SMALL_16(2),
    MEDIUM_26(3),
    LARGE_30(4)
}
