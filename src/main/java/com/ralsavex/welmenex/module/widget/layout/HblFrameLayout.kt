/*
 * A FrameLayout that hands rounded-corner clipping and border drawing to a RoundViewHelper. In
 * draw the helper runs preDraw and, when background clipping is on, the whole view is drawn inside
 * the helper's clip path. dispatchDraw draws the children first, then runs postDraw and paints the
 * border over them. Size and drawable-state changes are passed on to the helper. Each corner
 * radius is a pair of entries in the helper's radii array: top-left, then top-right, then
 * bottom-right, then bottom-left.
 */
package com.ralsavex.welmenex.module.widget.layout

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.ralsavex.welmenex.module.widget.layout.ability.RoundView
import com.ralsavex.welmenex.module.widget.layout.helper.RoundViewHelper

open class HblFrameLayout : FrameLayout, RoundView {
    /**
     * The shorter constructors fill in null attributes and zero style values, then chain to the
     * four-argument constructor.
     */
    constructor(ctx: Context) : this(ctx, null)
    constructor(ctx: Context, set: AttributeSet?) : this(ctx, set, 0)
    constructor(ctx: Context, set: AttributeSet?, @AttrRes defStyleAttr: Int) : this(ctx, set, defStyleAttr, 0)

    constructor(
        ctx: Context, set: AttributeSet?, @AttrRes defStyleAttr: Int, @StyleRes defStyleRes: Int
    ) : super(ctx, set, defStyleAttr, defStyleRes) {
        // In Kotlin, property initializers run after the super call and before this body, so
        // roundViewHelper already exists here even though it is declared below.
        roundViewHelper.initAttrs(context, set)
    }

    private val roundViewHelper: RoundViewHelper = RoundViewHelper()

    /**
     * Children are drawn first, so the border painted afterwards sits on top of them.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        roundViewHelper.postDraw(this)
        roundViewHelper.drawBorder(canvas, true)
    }

    override fun draw(canvas: Canvas) {
        roundViewHelper.preDraw(this)
        // The save and restore pair keeps the clip limited to this view's drawing and stops it
        // from affecting later drawing on the shared canvas.
        if (roundViewHelper.isClipBackground()) {
            canvas.save()
            canvas.clipPath(roundViewHelper.getClipPath())
            super.draw(canvas)
            canvas.restore()
        } else {
            super.draw(canvas)
        }
    }

    /**
     * Both state callbacks pass the change on to the helper, so values that depend on drawable
     * state are refreshed however the refresh was triggered.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        roundViewHelper.onDrawableStateChanged(this)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The helper gets the new size so it can rebuild size-dependent values such as the clip
        // path.
        roundViewHelper.onSizeChanged(this, w, h)
    }

    override fun refreshDrawableState() {
        super.refreshDrawableState()
        roundViewHelper.onDrawableStateChanged(this)
    }

    /**
     * Each corner setter writes both entries of its pair. For example, setting 8f here stores 8f
     * in radii[4] and radii[5]. The getter reads only the first entry.
     */
    override var bottomRightRadius: Float
        get() {
            return roundViewHelper.radii[4]
        }
        set(radius) {
            roundViewHelper.radii[4] = radius
            roundViewHelper.radii[5] = radius
            invalidate()
        }

    override var bottomLeftRadius: Float
        get() {
            return roundViewHelper.radii[6]
        }
        set(radius) {
            roundViewHelper.radii[6] = radius
            roundViewHelper.radii[7] = radius
            invalidate()
        }

    override var borderColor: Int
        get() {
            return roundViewHelper.getBorderColor()
        }
        set(value) {
            roundViewHelper.setBorderColor(value)
            invalidate()
        }

    override var borderColorStateList: ColorStateList?
        get() {
            return roundViewHelper.getBorderColorStateList()
        }
        set(value) {
            roundViewHelper.setBorderColorStateList(value)
            invalidate()
        }

    override var borderWidth: Int
        get() {
            return roundViewHelper.getBorderWidth()
        }
        set(width) {
            roundViewHelper.setBorderWidth(width)
            invalidate()
        }

    override var circleShape: Boolean
        get() {
            return roundViewHelper.isCircleShape()
        }
        set(circleShape) {
            roundViewHelper.setCircleShape(circleShape)
            invalidate()
        }

    override var clipBackground: Boolean
        get() {
            return roundViewHelper.isClipBackground()
        }
        set(clipBackground) {
            roundViewHelper.setClipBackground(clipBackground)
            invalidate()
        }

    override var topLeftRadius: Float
        get() {
            return roundViewHelper.radii[0]
        }
        set(radius) {
            roundViewHelper.radii[0] = radius
            roundViewHelper.radii[1] = radius
            invalidate()
        }

    override var topRightRadius: Float
        get() {
            return roundViewHelper.radii[2]
        }
        set(radius) {
            roundViewHelper.radii[2] = radius
            roundViewHelper.radii[3] = radius
            invalidate()
        }

    /**
     * Writes the same value into every entry of radii, so all four corners get equal radii on both
     * axes.
     */
    override fun setRadius(radius: Float) {
        this.roundViewHelper.radii.fill(radius)
        invalidate()
    }

    /**
     * Looks up the inflater again on each access from this view's context.
     */
    val inflater: LayoutInflater
        get() = LayoutInflater.from(context)
}
