/*
 * Measures its width normally from the parent's spec but always sets its height to the status bar
 * height from DimenUtils, ignoring the height spec and any layout_height.
 */
package com.ralsavex.welmenex.module.widget.navbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.ralsavex.welmenex.module.core.utils.DimenUtils

/**
 * 状态栏占位视图：高度固定为状态栏高度，用于沉浸式页面顶部
 */
class HblStatusBarView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(ctx, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), DimenUtils.getStatusBarHeight())
    }
}
