/*
 * A Switch that sizes itself to a default track of 40 by 24 dp unless given an exact size, and
 * rebuilds rounded thumb and track drawables to fit that size on every measure pass. onMeasure
 * resolves width and height first, then records them as the measured size and minimum switch
 * width, then builds the thumb and the track, then runs the framework measure with EXACTLY specs.
 * Last, while expectedSizeEnabled is true, it writes the size into private fields of the parent
 * Switch through reflection. setExpectedSizeEnabled switches that last step on or off and asks for
 * a new layout only when the flag changes.
 */
package com.ralsavex.welmenex.module.widget.switcher

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.StateSet
import android.widget.Switch
import androidx.core.content.ContextCompat
import com.ralsavex.welmenex.module.core.Host
import com.ralsavex.welmenex.module.core.ext.dp2px
import com.ralsavex.welmenex.module.widget.R
import com.ralsavex.welmenex.module.widget.switcher.ability.IHblSwitcher

/**
 * @Description: 开关控件
 */
@SuppressLint("UseSwitchCompatOrMaterialCode")
class HblSwitcher @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.switchStyle
) : Switch(ctx, attrs, defStyleAttr), IHblSwitcher {

    /**
     * The dp constants are turned into pixels by dp2px inside onMeasure; DEFAULT_THUMB_HW_RATIO is
     * public and caps the thumb width in setThumbDrawable.
     */
    companion object {
        /**
         * @Description: 默认轨道宽度
         */
        private const val DEFAULT_TRACK_WIDTH = 40f

        /**
         * @Description: 默认轨道高度
         */
        private const val DEFAULT_TRACK_HEIGHT = 24f

        /**
         * @Description: 默认拇指背景色
         */
        private const val DEFAULT_THUMB_COLOR = Color.WHITE

        /**
         * Defaults thumb stroke width by unit is dp
         * @Description: 默认拇指边框宽度(dp)
         */
        private const val DEFAULT_THUMB_STROKE_WIDTH = 2f

        /**
         * @Description: 默认拇指边框颜色
         */
        private const val DEFAULT_THUMB_STROKE_COLOR = Color.TRANSPARENT

        /**
         * 默认拇指高宽比
         */
        const val DEFAULT_THUMB_HW_RATIO = 0.6f
    }

    /**************************************************************************************
     * override method
     * ************************************************************************************
     */

    init {
        Host.setContextForEditMode(this)
        // Clearing the background leaves only the track and thumb drawables built in onMeasure.
        background = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 重写测量方法，设置轨道大小
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // UNSPECIFIED takes the larger of the default width and the given size, so a size of 0
        // becomes the default. EXACTLY keeps the given size, and AT_MOST uses the default whatever
        // the limit is.
        when (widthMode) {
            MeasureSpec.UNSPECIFIED -> {
                widthSize = DEFAULT_TRACK_WIDTH.dp2px().coerceAtLeast(widthSize)
            }
            MeasureSpec.EXACTLY -> {
            }
            else -> {
                widthSize = DEFAULT_TRACK_WIDTH.dp2px()
            }
        }
        // Height follows the same three rules as width, with the 24 dp default.
        when (heightMode) {
            MeasureSpec.UNSPECIFIED -> {
                heightSize = DEFAULT_TRACK_HEIGHT.dp2px().coerceAtLeast(heightSize)
            }
            MeasureSpec.EXACTLY -> {
            }
            else -> {
                heightSize = DEFAULT_TRACK_HEIGHT.dp2px()
            }
        }
        // The minimum switch width is set to the whole view width so the framework measure does
        // not make the switch narrower.
        setMeasuredDimension(widthSize, heightSize)
        setSwitchMinWidth(widthSize)

        // Both drawables get their size from setSize, and the framework measure reads their
        // intrinsic sizes, so they must be built before super.onMeasure.
        setThumbDrawable(widthSize, heightSize)
        setTrackStateListDrawble(widthSize, heightSize)

        // Passing EXACTLY specs makes the framework measure settle on the size resolved above.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY)
        )

        // 强制设置期望尺寸
        if (expectedSizeEnabled) {
            // This runs after super.onMeasure, which computes mSwitchWidth and mSwitchHeight
            // itself, so the resolved size wins over that result.
            forceSetExpectedSize(widthSize, heightSize)
        }
    }

    /**
     * 强制设置期望尺寸
     */
    private fun forceSetExpectedSize(viewWidth: Int, viewHeight: Int) {
        try {
            // getDeclaredField looks only at the direct superclass, and that class holds these
            // fields only while this class extends Switch directly.
            val switchClass: Class<*> = javaClass.superclass
            // 反射获取父类Switch的mSwitchWidth和mSwitchHeight字段
            // 强制设置期望尺寸
            switchClass.getDeclaredField("mSwitchWidth").apply {
                isAccessible = true
                setInt(this@HblSwitcher, viewWidth)
            }
            switchClass.getDeclaredField("mSwitchHeight").apply {
                isAccessible = true
                setInt(this@HblSwitcher, viewHeight)
            }
        } catch (e: Exception) {
            // If a field is missing or cannot be set, the failure is only logged, and the size
            // from super.onMeasure stays.
            Host.w("HblSwitch", "强制设置期望尺寸失败: ${e.message}")
        }
    }

    /**
     * 构建拇指drawable
     */
    private fun setThumbDrawable(viewWidth: Int, viewHeight: Int) {
        // A view wider than it is tall gets a square thumb, so 80 by 48 gives 48. Otherwise the
        // width is min(height, 0.6 × width), so 40 by 60 gives 24.
        val thumbWidth = if (viewWidth > viewHeight) {
            viewHeight
        } else {
            viewHeight.coerceAtMost((viewWidth * DEFAULT_THUMB_HW_RATIO).toInt())
        }
        // A corner radius of half the height makes both ends of the thumb fully round.
        val radius = viewHeight / 2f
        // 绘制拇指drawable
        val thumbDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = radius
            setSize(thumbWidth, viewHeight)
            setColor(DEFAULT_THUMB_COLOR)
            setStroke(DEFAULT_THUMB_STROKE_WIDTH.dp2px(), DEFAULT_THUMB_STROKE_COLOR)
        }
        val stateDrawable = StateListDrawable().apply {
            // With the wildcard state, the thumb looks the same in every state, and only the track
            // changes color.
            addState(StateSet.WILD_CARD, thumbDrawable)
        }
        // 设置拇指drawable
        setThumbDrawable(stateDrawable)
    }

    /**
     * 构建轨道drawable
     */
    private fun setTrackStateListDrawble(viewWidth: Int, viewHeight: Int) {
        // The track fills the whole view, and its radius of half the height matches the thumb's.
        // The four state sets cover every mix of checked and enabled, so one of them always
        // matches.
        val radius = viewHeight / 2f
        val selector = StateListDrawable()

        // 选中+开启态
        selector.addState(intArrayOf(
            android.R.attr.state_checked,
            android.R.attr.state_enabled
        ), GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setSize(viewWidth, viewHeight)
            cornerRadius = radius
            setColor(ContextCompat.getColor(context, R.color.hbl_primary_color))
        })

        // 未选中+开启态
        selector.addState(intArrayOf(
            -android.R.attr.state_checked,
            android.R.attr.state_enabled
        ), GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setSize(viewWidth, viewHeight)
            cornerRadius = radius
            setColor(ContextCompat.getColor(context, R.color.hbl_neutral_color_07))
        })

        // 选中+禁用态
        selector.addState(intArrayOf(
            android.R.attr.state_checked,
            -android.R.attr.state_enabled
        ), GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setSize(viewWidth, viewHeight)
            cornerRadius = radius
            setColor(ContextCompat.getColor(context, R.color.hbl_disable_primary_color))
        })

        // 未选中+禁用态
        selector.addState(intArrayOf(
            -android.R.attr.state_checked,
            -android.R.attr.state_enabled
        ), GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setSize(viewWidth, viewHeight)
            cornerRadius = radius
            setColor(ContextCompat.getColor(context, R.color.hbl_neutral_color_08))
        })

        // The selector is assigned through the trackDrawable property, which replaces any track
        // from the style.
        trackDrawable = selector
    }

    /**************************************************************************************
     * inner variables and field
     * ************************************************************************************
     */

    private var expectedSizeEnabled = true

    /**
     * A repeated value returns early. Otherwise requestLayout runs onMeasure again, so the forced
     * size is applied, or left to the framework measure.
     */
    override fun setExpectedSizeEnabled(enabled: Boolean) {
        if (expectedSizeEnabled == enabled) return
        expectedSizeEnabled = enabled
        requestLayout()
    }

}
