/*
 * Declares capping a view's width and height, together or one at a time.
 */
package com.ralsavex.welmenex.module.widget.layout.ability

/**
 * 限制最大宽高的能力
 */
interface IHblMaxSizeView {
    fun setMaxSize(maxWidth: Int, maxHeight: Int)
    fun setMaxWidth(maxWidth: Int)
    fun setMaxHeight(maxHeight: Int)
}
