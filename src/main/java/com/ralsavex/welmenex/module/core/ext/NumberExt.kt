/*
 * Converts between dp and px for Int and Float; Int values are widened to Float before DimenUtils
 * converts them.
 */
package com.ralsavex.welmenex.module.core.ext

import com.ralsavex.welmenex.module.core.utils.DimenUtils

fun Int.dp2px() = DimenUtils.dp2px(toFloat())

fun Int.px2dp() = DimenUtils.px2dp(toFloat())

fun Float.dp2px() = DimenUtils.dp2px(this)

fun Float.px2dp() = DimenUtils.px2dp(this)
