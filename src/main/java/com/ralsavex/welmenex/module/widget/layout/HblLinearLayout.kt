/*
 * A LinearLayout that can round its corners, clip its own drawing to that outline, draw a border
 * over its children and cap its measured size. Corner, clip and border state lives in a
 * RoundViewHelper that the constructor loads from XML attributes and the property setters change.
 * Each draw pass calls preDraw, an optional clip around the normal draw, then postDraw and the
 * border after the children. Size caps live in a MaxSizeViewHelper, whose adjusted measure specs
 * replace the parent's before LinearLayout measures.
 */
package com.ralsavex.welmenex.module.widget.layout

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.ralsavex.welmenex.module.widget.layout.ability.IHblMaxSizeView
import com.ralsavex.welmenex.module.widget.layout.ability.RoundView
import com.ralsavex.welmenex.module.widget.layout.helper.MaxSizeViewHelper
import com.ralsavex.welmenex.module.widget.layout.helper.RoundViewHelper

/**
 *
 * Description : 该对象提供线性布局，以及圆角、边框绘制与最大宽高限制的能力
 *
 */
open class HblLinearLayout: LinearLayout,
                       RoundView,
                       IHblMaxSizeView {

    // 圆角与最大尺寸的帮助类
    private val roundViewHelper: RoundViewHelper = RoundViewHelper()
    /**
     * Both helpers are built by property initializers, which run after the super constructor and
     * before the constructor body, so they exist when the body loads attributes into them.
     */
    private val maxSizeHelper: MaxSizeViewHelper = MaxSizeViewHelper(this)
    @JvmOverloads
    constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        @AttrRes defStyleAttr: Int = 0,
        @StyleRes defStyleRes: Int = 0)
    : super(ctx, attrs, defStyleAttr, defStyleRes){
        // The four-argument LinearLayout constructor exists only from API 21.
        roundViewHelper.initAttrs(this.context, attrs)
        maxSizeHelper.loadAttrs(this.context, attrs)
    }

    fun getInflater(): LayoutInflater {
        return LayoutInflater.from(this.context)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Called after super so the helper works from the final width and height of this layout
        // pass.
        roundViewHelper.onSizeChanged(this, w, h)
    }

    // 圆角数组中每个角占两个元素（x、y 半径）
    override var topLeftRadius: Float
        get() = roundViewHelper.radii[0]
        set(radius) {
            // A corner set here gets equal x and y radii, while the getter reads only the x value
            // at index 0.
            roundViewHelper.radii[0] = radius
            roundViewHelper.radii[1] = radius
            // invalidate is enough here because onMeasure never reads the radii.
            invalidate()
        }
    override var topRightRadius: Float
        get() = roundViewHelper.radii[2]
        set(
            radius
        ) {
            // Corners run clockwise from top-left with two floats each, so top-right is indices 2
            // and 3.
            roundViewHelper.radii[2] = radius
            roundViewHelper.radii[3] = radius
            invalidate()
        }
    override var bottomRightRadius: Float
        get() = roundViewHelper.radii[4]
        set(
            radius
        ) {
            roundViewHelper.radii[4] = radius
            roundViewHelper.radii[5] = radius
            invalidate()
        }
    override var bottomLeftRadius: Float
        get() = roundViewHelper.radii[6]
        set(
            radius
        ) {
            roundViewHelper.radii[6] = radius
            roundViewHelper.radii[7] = radius
            invalidate()
        }
    override var circleShape: Boolean
        get() = roundViewHelper.isCircleShape()
        set(
            circleShape
        ) {
            roundViewHelper.setCircleShape(circleShape)
            invalidate()
        }
    override var clipBackground: Boolean
        get() = roundViewHelper.isClipBackground()
        set(
            clipBackground
        ) {
            roundViewHelper.setClipBackground(clipBackground)
            invalidate()
        }
    override var borderWidth: Int
        get() = roundViewHelper.getBorderWidth()
        set(
            borderWidth
        ) {
            roundViewHelper.setBorderWidth(borderWidth)
            invalidate()
        }
    override var borderColor: Int
        get() = roundViewHelper.getBorderColor()
        set(
            borderColor
        ) {
            roundViewHelper.setBorderColor(borderColor)
            invalidate()
        }
    override var borderColorStateList: ColorStateList?
        get() = roundViewHelper.getBorderColorStateList()
        set(
            borderColor
        ) {
            roundViewHelper.setBorderColorStateList(borderColor)
            invalidate()
        }

    override fun refreshDrawableState() {
        super.refreshDrawableState()
        // Forwarded after super so the helper sees the updated drawable state;
        // View.refreshDrawableState itself calls drawableStateChanged, so the helper can be
        // notified twice per refresh.
        roundViewHelper.onDrawableStateChanged(this)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        roundViewHelper.onDrawableStateChanged(this)
    }

    override fun draw(canvas: Canvas) {
        // preDraw here and postDraw in dispatchDraw bracket the whole pass, so the helper runs
        // before the clip path is read and again after the children are drawn.
        roundViewHelper.preDraw(this)
        if (roundViewHelper.isClipBackground()) {
            // save and restore keep the rounded clip to this view's own background, content and
            // children, so later siblings are not cut by it.
            canvas.save()
            canvas.clipPath(roundViewHelper.getClipPath())
            super.draw(canvas)
            canvas.restore()
        } else {
            super.draw(canvas)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        roundViewHelper.postDraw(this)
        // The border is drawn after the children so it lies on top of them, and because View.draw
        // calls dispatchDraw it also falls inside the clip when clipping is on.
        roundViewHelper.drawBorder(canvas, true)
    }

    override fun setMaxSize(maxWidth: Int, maxHeight: Int) {
        // These limits reach measurement only through the specs the helper returns in onMeasure.
        maxSizeHelper.setMaxSize(maxWidth, maxHeight)
    }

    override fun setMaxWidth(maxWidth: Int) {
        maxSizeHelper.setMaxWidth(maxWidth)
    }

    override fun setMaxHeight(maxHeight: Int) {
        maxSizeHelper.setMaxHeight(maxHeight)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The helper returns the width spec at index 0 and the height spec at index 1, and
        // LinearLayout measures with these in place of the parent's.
        val measureSpecs = maxSizeHelper.onMeasure(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(measureSpecs[0], measureSpecs[1])
    }

    override fun setRadius(radius: Float) {
        // Fills all eight entries, so every corner gets the same x and y radius: 12f yields 12f at
        // each index.
        roundViewHelper.radii.fill(radius)
        invalidate()
    }
}
