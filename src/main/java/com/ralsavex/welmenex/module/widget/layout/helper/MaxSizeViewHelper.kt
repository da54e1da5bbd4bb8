/*
 * Caps a view's measured width and height by rewriting the measure specs it receives. The limits
 * come from the android:maxWidth and android:maxHeight attributes read in loadAttrs, or from the
 * setters. The owning view passes its incoming specs through onMeasure and then measures with the
 * returned pair.
 */
package com.ralsavex.welmenex.module.widget.layout.helper

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.View.MeasureSpec
import com.ralsavex.welmenex.module.widget.R

/**
 * 使View支持限制其最大尺寸
 */
class MaxSizeViewHelper(private val target: View) {

    /**
     * Limits are in pixels. Zero or a negative value turns off the cap for that axis.
     */
    private var maxWidth: Int = 0
    private var maxHeight: Int = 0

    /**
     * onMeasure returns this shared buffer, so its contents are overwritten on the next call.
     */
    private val sizeMeasureSpec = IntArray(2)


    /**
     * 读取属性
     * @param context   Context
     * @param attrs     AttributeSet
     */
    fun loadAttrs(context: Context, attrs: AttributeSet?) {
        val sa = context.obtainStyledAttributes(attrs, R.styleable.HblMaxSizeAttrs)
        maxWidth = sa.getDimensionPixelSize(R.styleable.HblMaxSizeAttrs_android_maxWidth, 0)
        maxHeight = sa.getDimensionPixelSize(R.styleable.HblMaxSizeAttrs_android_maxHeight, 0)
        sa.recycle()
    }

    /**
     * 根据最大尺寸限制AT_MOST模式下的测量规格
     * @return 长度为2的数组，依次为宽、高的测量规格（每次调用复用同一数组）
     */
    fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int): IntArray {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // Only an AT_MOST spec larger than the limit is narrowed, and EXACTLY and UNSPECIFIED
        // specs pass through. Example: AT_MOST 500 with maxWidth 300 becomes AT_MOST 300, while
        // AT_MOST 200 stays as it is.
        val measureSpecW = if (maxWidth > 0 && widthMode == MeasureSpec.AT_MOST && widthSize > maxWidth) {
            MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST)
        } else {
            widthMeasureSpec
        }

        val measureSpecH = if (maxHeight > 0 && heightMode == MeasureSpec.AT_MOST && heightSize > maxHeight) {
            MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        } else {
            heightMeasureSpec
        }

        sizeMeasureSpec[0] = measureSpecW
        sizeMeasureSpec[1] = measureSpecH
        return sizeMeasureSpec
    }

    /**
     * 设置最大高度
     * @param maxHeight Int
     */
    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
        // Requesting layout makes the next measure pass apply the new limit.
        target.requestLayout()
    }

    /**
     * 设置最大尺寸
     * @param maxWidth  Int
     * @param maxHeight Int
     */
    fun setMaxSize(maxWidth: Int, maxHeight: Int) {
        this.maxWidth = maxWidth
        this.maxHeight = maxHeight
        target.requestLayout()
    }

    /**
     * 设置最大宽度
     * @param maxWidth  Int
     */
    fun setMaxWidth(maxWidth: Int) {
        this.maxWidth = maxWidth
        target.requestLayout()
    }
}
