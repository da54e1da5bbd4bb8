/*
 * Collects state sets and colours as parallel lists in insertion order and turns them into a
 * ColorStateList. Order matters because the first state set that matches a view's state picks the
 * colour.
 */
package com.ralsavex.welmenex.module.core.utils

import android.content.res.ColorStateList

class ColorStateListBuilder {
    private val colorsList = ArrayList<Int>() // 颜色
    private val statesList = ArrayList<IntArray>() // 状态

    /**
     * 添加 [stateSet] 状态下的颜色
     */
    fun addState(stateSet: IntArray, color: Int): ColorStateListBuilder {
        statesList.add(stateSet)
        colorsList.add(color)
        return this
    }

    /**
     * 构造 [ColorStateList]
     */
    fun build(): ColorStateList {
        return ColorStateList(
            Array(statesList.size) { statesList[it] },
            IntArray(colorsList.size) { colorsList[it] }
        )
    }
}
