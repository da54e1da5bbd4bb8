/*
 * Switch subclass that sizes itself from fixed defaults or exact parent specs, then rebuilds its
 * thumb and track drawables to fit that size on each measure pass. onMeasure first settles width
 * and height. It then builds the drawables and passes exact specs to Switch.onMeasure, so the
 * framework measures against the new drawables. Last, it optionally overwrites Switch's private
 * size fields by reflection. The expectedSizeEnabled flag controls that last step;
 * setExpectedSizeEnabled changes it and requests a new layout.
 */
package com.ralsavex.welmenex.module.widget.switch_

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.widget.Switch
import androidx.core.content.ContextCompat
import com.ralsavex.welmenex.module.core.Host
import com.ralsavex.welmenex.module.core.util.dp
import com.ralsavex.welmenex.module.widget.R
import com.ralsavex.welmenex.module.widget.switch_.ability.IHblSwitch

/**
 * 依据HBL规范实现的Switch组件，减少默认其丰富的自定义的属性，实现快速简单的使用。
 * @constructor Switch组件
 */
@SuppressLint("UseSwitchCompatOrMaterialCode")
class HblSwitch @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.switchStyle
) :
    Switch(ctx, attrs, defStyleAttr), IHblSwitch {

    companion object {
        private const val DEFAULT_TRACK_WIDTH = 40f
        private const val DEFAULT_TRACK_HEIGHT = 24f
        private const val DEFAULT_THUMB_COLOR = Color.WHITE
        private const val DEFAULT_THUMB_STROKE_WIDTH = 2f
        private const val DEFAULT_THUMB_STROKE_COLOR = Color.TRANSPARENT
        /**
         * Used only when the track is no wider than it is tall: the thumb width is then capped at
         * trackWidth * 0.6, so a 20 px wide track gives a 12 px thumb.
         */
        const val DEFAULT_THUMB_HW_RATIO = 0.6f //thumb的高宽比
    }

    /**
     * Read at the end of every onMeasure; it starts true, so reflection runs unless it is turned
     * off.
     */
    private var expectedSizeEnabled: Boolean = true
    /**
     * Writes the final size into Switch's private mSwitchWidth and mSwitchHeight, replacing what
     * Switch computed from its drawables and min width. Any exception, such as a missing field, is
     * only logged, and the values Switch computed stay in place.
     */
    private fun forceSetExpectedSize(width: Int, height: Int) {
        try {
            //强制设置期望尺寸
            val superClz = javaClass.superclass
            val widthField = superClz.getDeclaredField("mSwitchWidth")
            widthField.isAccessible = true
            widthField.setInt(this@HblSwitch, width)

            val heightField = superClz.getDeclaredField("mSwitchHeight")
            heightField.isAccessible = true
            heightField.setInt(this@HblSwitch, height)
        } catch (e: Exception) {
            // If Host.logger() returns null, the warning is silently dropped.
            Host.logger()?.w("HblSwitch", "强制设置期望尺寸失败: ${e.message}")
        }
    }

    /**
     * The thumb height always equals the track height. For a 40x24 track the thumb is 24x24, with
     * a corner radius of 12, so it is round. For a 20x40 track it is min(40, 12) = 12 wide and 40
     * high.
     */
    private fun buildThumbDrawable(trackWith: Int, trackHeight: Int) {
        val thumbDiameter: Float = trackHeight.toFloat()
        val thumbWidth = if (trackWith > trackHeight) {
            trackHeight
        } else {
            trackHeight.coerceAtMost(
                (trackWith * DEFAULT_THUMB_HW_RATIO).toInt()
            )
        }
        val raisedDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = thumbDiameter / 2f
            setSize(thumbWidth, trackHeight)
            setColor(DEFAULT_THUMB_COLOR)
            setStroke(
                DEFAULT_THUMB_STROKE_WIDTH.dp, DEFAULT_THUMB_STROKE_COLOR
            )
        }
        // The empty state set matches every state, so the thumb looks the same whether checked,
        // unchecked or disabled.
        thumbDrawable = StateListDrawable().apply {
            addState(
                intArrayOf(), raisedDrawable
            )
        }
    }

    /**
     * A minus sign on an attribute means that state must be absent. The four sets cover each
     * checked/enabled pair exactly once, so their order does not change which one matches.
     */
    private fun buildTrackStateListDrawable(trackWidth: Int, trackHeight: Int) {
        val radius = trackHeight / 2f
        trackDrawable = StateListDrawable().apply {
            // 支持以下四种 state:  CHECKED和DISABLED的组合
            addState(
                intArrayOf(android.R.attr.state_checked, android.R.attr.state_enabled), GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setSize(trackWidth, trackHeight)
                    cornerRadius = radius
                    setColor(ContextCompat.getColor(context, R.color.hbl_primary_color))
                })
            addState(
                intArrayOf(-android.R.attr.state_checked, android.R.attr.state_enabled), GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setSize(trackWidth, trackHeight)
                    cornerRadius = radius
                    setColor(ContextCompat.getColor(context, R.color.hbl_neutral_color_07))
                })
            addState(
                intArrayOf(android.R.attr.state_checked, -android.R.attr.state_enabled), GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setSize(trackWidth, trackHeight)
                    cornerRadius = radius
                    setColor(ContextCompat.getColor(context, R.color.hbl_disable_primary_color))
                })
            addState(
                intArrayOf(-android.R.attr.state_checked, -android.R.attr.state_enabled), GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setSize(trackWidth, trackHeight)
                    cornerRadius = radius
                    setColor(ContextCompat.getColor(context, R.color.hbl_neutral_color_08))
                })
        }
    }

    init {
        Host.initView(this)
        // Removes the default Switch background, so only the track and thumb drawables give the
        // view its look.
        background = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var measuredHeight = MeasureSpec.getSize(heightMeasureSpec)

        when (widthMode) {
            // A spec size of 0 gives 40 dp; a larger spec size is kept.
            MeasureSpec.UNSPECIFIED -> {
                measuredWidth = DEFAULT_TRACK_WIDTH.dp.coerceAtLeast(measuredWidth)
            }

            // Only EXACTLY keeps the parent's size. AT_MOST always falls back to the default, even
            // when the default is larger than the limit.
            MeasureSpec.EXACTLY -> {}
            else -> {
                measuredWidth = DEFAULT_TRACK_WIDTH.dp
            }
        }

        when (heightMode) {
            MeasureSpec.UNSPECIFIED -> {
                measuredHeight = DEFAULT_TRACK_HEIGHT.dp.coerceAtLeast(measuredHeight)
            }

            MeasureSpec.EXACTLY -> {}
            else -> {
                measuredHeight = DEFAULT_TRACK_HEIGHT.dp
            }
        }

        // Set before the drawables are built; super.onMeasure below sets the dimension again from
        // the exact specs.
        setMeasuredDimension(measuredWidth, measuredHeight) //设置

        // 最小宽度与测量宽度保持一致
        setSwitchMinWidth(measuredWidth)
        // 动态构建 thumb（滑块）的 Drawable
        buildThumbDrawable(measuredWidth, measuredHeight)
        // 动态构建 track（轨道）的 StateListDrawable
        buildTrackStateListDrawable(measuredWidth, measuredHeight)
        // 调用超类 onMeasure（让内部按新参数计算绘制）

        // 用测量结果作为新的 MeasureSpec 传给父类（父类会基于 Drawable 和 thumb 计算内边距）
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(
                measuredHeight, MeasureSpec.EXACTLY
            )
        )

        // Must run after super.onMeasure, because Switch.onMeasure assigns these fields and would
        // overwrite earlier values.
        if (expectedSizeEnabled) {
            forceSetExpectedSize(
                measuredWidth, measuredHeight
            )
        }
    }

    /**
     * The early return skips a needless relayout. requestLayout makes onMeasure run again, where
     * the new flag takes effect.
     */
    override fun setExpectedSizeEnabled(enabled: Boolean) {
        if (expectedSizeEnabled == enabled) {
            return
        }
        expectedSizeEnabled = enabled
        requestLayout()
    }


}
