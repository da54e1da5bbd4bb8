/*
 * A RelativeLayout that rounds its corners, can clip its own drawing to that outline and draws a
 * border over its children. All shape and border state sits in one RoundViewHelper that the
 * constructor loads from XML attributes. The property setters write that state and invalidate, and
 * the draw overrides read it in a fixed order: preDraw, an optional clipped draw, the children,
 * then postDraw and the border.
 */
package com.ralsavex.welmenex.module.widget.layout

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.ralsavex.welmenex.module.widget.layout.ability.RoundView
import com.ralsavex.welmenex.module.widget.layout.helper.RoundViewHelper

/**
 *
 * Description : 该对象提供相对布局，以及圆角与边框绘制的能力
 *
 */
open class HblRelativeLayout: RelativeLayout,
                         RoundView{

    // 圆角帮助类
    private val roundViewHelper: RoundViewHelper = RoundViewHelper()

    @JvmOverloads
    constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        @AttrRes defStyleAttr: Int = 0,
        @StyleRes defStyleRes: Int = 0)
            : super(ctx, attrs, defStyleAttr, defStyleRes){
        // The helper field is initialized before this body runs, so the attributes have somewhere
        // to go; the four-argument super constructor needs API 21.
        roundViewHelper.initAttrs(this.context, attrs)
    }

    fun getInflater(): LayoutInflater {
        return LayoutInflater.from(this.context)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Called after super so the helper works from the width and height just assigned to the
        // layout.
        roundViewHelper.onSizeChanged(this, w, h)
    }

    // 圆角数组中每个角占两个元素（x、y 半径）
    override var topLeftRadius: Float
        get() = roundViewHelper.radii[0]
        set(radius) {
            // Both floats of the corner pair get the same value, but the getter returns only the
            // first, the x radius.
            roundViewHelper.radii[0] = radius
            roundViewHelper.radii[1] = radius
            invalidate()
        }
    override var topRightRadius: Float
        get() = roundViewHelper.radii[2]
        set(
            radius
        ) {
            // The array holds top-left, top-right, bottom-right and bottom-left pairs in that
            // order, so indices 2 and 3 belong to top-right.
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
            // The circle flag is stored separately from the radii, which stay unchanged when it is
            // toggled.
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
        // The helper is told after super has refreshed the state; since View.refreshDrawableState
        // also calls drawableStateChanged, both overrides run on one refresh.
        roundViewHelper.onDrawableStateChanged(this)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        roundViewHelper.onDrawableStateChanged(this)
    }

    override fun draw(canvas: Canvas) {
        // The helper's preDraw step comes before getClipPath is read.
        roundViewHelper.preDraw(this)
        if (roundViewHelper.isClipBackground()) {
            // The save and restore pair limits the rounded clip to this view's draw, including
            // background and children, and leaves the canvas as it was for whatever draws next.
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
        // Drawn after the children so the border is not covered by them, and inside the clip when
        // clipping is on, since View.draw calls dispatchDraw.
        roundViewHelper.drawBorder(canvas, true)
    }

    override fun setRadius(radius: Float) {
        // All eight radii take one value, so setRadius(8f) makes every corner 8f in both
        // directions.
        roundViewHelper.radii.fill(radius)
        invalidate()
    }
}
