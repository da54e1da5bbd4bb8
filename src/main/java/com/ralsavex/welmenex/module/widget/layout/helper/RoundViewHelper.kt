/*
 * Holds the shape, border and clip state of a rounded or circular view and draws with it.
 * initAttrs reads the styled attributes and prepares the paint and transfer modes. onSizeChanged
 * records the view size, and refreshRegion builds clipPath inside it, optionally inset by padding.
 * onClipDraw and drawBorder then paint along that shared path, while onDrawableStateChanged picks
 * the border color from the view's current states. refreshRegion must run after a size is known,
 * because the path is built from areaRectF.
 */
package com.ralsavex.welmenex.module.widget.layout.helper

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import com.ralsavex.welmenex.module.widget.R
import com.ralsavex.welmenex.module.widget.layout.ability.RoundView
import kotlin.math.min

/**
 * RoundView的帮助类，用来处理和裁剪有关的一切逻辑
 */
class RoundViewHelper {

    @JvmField var circleShape = false
    @JvmField var clipBackground = false

    @JvmField var borderColor: Int = 0
    /**
     * This is the fallback color when no state in the list matches: the list's default color, or
     * white if there is no list.
     */
    private var defBorderColor = 0
    @JvmField var borderColorStateList: ColorStateList? = null

    @JvmField var borderWidth: Int = 0

    private var isRound = false
    private var clipPadding = false

    private var dstOutXfermode: PorterDuffXfermode? = null
    private var srcOverXfermode: PorterDuffXfermode? = null
    private var dstInXfermode: PorterDuffXfermode? = null

    @JvmField val clipPath: Path = Path()
    val areaRectF: RectF = RectF()
    /**
     * Corner radii are in Path.addRoundRect order, as x and y pairs for top-left, top-right,
     * bottom-right and bottom-left.
     */
    val radius: FloatArray = FloatArray(8)
    val radii: FloatArray get() = radius

    private val drawPaint = Paint()

    private val clipBounds = RectF()

    // 圆心坐标点
    private val centerPointF = PointF(0f, 0f)


    /**
     * 处理颜色选择器变化的事件回调
     * @param view  RoundView
     */
    fun onDrawableStateChanged(view: View) {
        // Nothing changes unless the view implements RoundView and the border color list has
        // stateful entries.
        val target = view as? RoundView ?: return
        val borderColorList = borderColorStateList
        if (borderColorList == null || !borderColorList.isStateful()) {
            return
        }

        // The state set is rebuilt from the view's flags, and ColorStateList matching does not
        // depend on their order.
        val stateList = mutableListOf<Int>()
        if (view is Checkable) {
            stateList.add(android.R.attr.state_checkable)
            if (view.isChecked) {
                stateList.add(android.R.attr.state_checked)
            }
        }
        if (view.isEnabled) {
            stateList.add(android.R.attr.state_enabled)
        }
        if (view.isFocused) {
            stateList.add(android.R.attr.state_focused)
        }
        if (view.isPressed) {
            stateList.add(android.R.attr.state_pressed)
        }
        if (view.isHovered) {
            stateList.add(android.R.attr.state_hovered)
        }
        if (view.isSelected) {
            stateList.add(android.R.attr.state_selected)
        }
        if (view.isActivated) {
            stateList.add(android.R.attr.state_activated)
        }
        if (view.hasWindowFocus()) {
            stateList.add(android.R.attr.state_window_focused)
        }

        // The color is written through the RoundView, falling back to defBorderColor when no entry
        // matches.
        target.borderColor = borderColorList.getColorForState(stateList.toIntArray(), defBorderColor)
    }

    /**
     * 读取属性
     * @param context   Context
     * @param attrs     AttributeSet
     */
    fun initAttrs(context: Context, attrs: AttributeSet?) {
        val sa = context.obtainStyledAttributes(attrs, R.styleable.HblRoundViewAttrs)
        circleShape = sa.getBoolean(R.styleable.HblRoundViewAttrs_hblCircleShape, false)
        clipPadding = sa.getBoolean(R.styleable.HblRoundViewAttrs_hblClipPadding, false)
        // Background clipping defaults to on, while the other flags default to off.
        clipBackground = sa.getBoolean(R.styleable.HblRoundViewAttrs_hblClipBackground, true)
        borderColorStateList = sa.getColorStateList(R.styleable.HblRoundViewAttrs_hblBorderColor)
        defBorderColor = borderColorStateList?.defaultColor ?: Color.WHITE
        borderColor = defBorderColor
        borderWidth = sa.getDimensionPixelSize(R.styleable.HblRoundViewAttrs_hblBorderWidth, 0)

        // Each corner falls back to the common radius. Example: cornerRadius 8dp with
        // topLeftRadius 0 leaves only the top-left corner square.
        val commonCorner = sa.getDimension(R.styleable.HblRoundViewAttrs_hblCornerRadius, 0f)
        val leftTopCorner = sa.getDimension(R.styleable.HblRoundViewAttrs_hblTopLeftRadius, commonCorner)
        val rightTopCorner = sa.getDimension(R.styleable.HblRoundViewAttrs_hblTopRightRadius, commonCorner)
        val leftBottomCorner = sa.getDimension(R.styleable.HblRoundViewAttrs_hblBottomLeftRadius, commonCorner)
        val rightBottomCorner = sa.getDimension(R.styleable.HblRoundViewAttrs_hblBottomRightRadius, commonCorner)
        sa.recycle()

        radius[0] = leftTopCorner
        radius[1] = leftTopCorner
        radius[2] = rightTopCorner
        radius[3] = rightTopCorner
        radius[4] = rightBottomCorner
        radius[5] = rightBottomCorner
        radius[6] = leftBottomCorner
        radius[7] = leftBottomCorner

        drawPaint.isDither = true
        drawPaint.isAntiAlias = true
        drawPaint.color = Color.WHITE
        drawPaint.strokeCap = Paint.Cap.ROUND
        drawPaint.strokeJoin = Paint.Join.ROUND

        dstOutXfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        srcOverXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        dstInXfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    /**
     * 进行裁剪及绘制描边
     * @param canvas        Canvas
     * @param isViewGroup   是否为ViewGroup
     */
    fun onClipDraw(canvas: Canvas, isViewGroup: Boolean) {
        // This is true when circleShape is set or when any corner's x radius is positive.
        isRound = (circleShape || radius[0] > 0)
                || (circleShape || radius[2] > 0)
                || (circleShape || radius[4] > 0)
                || (circleShape || radius[6] > 0)

        if (isRound) {
            // These assignments persist, so later draws see a 1px transparent border instead of
            // none.
            if (!isViewGroup && borderWidth <= 0) {
                // 因为圆角背景，如果不修改颜色的话，容易发生残留，所以这里其实就是默认添加1像素透明颜色来消除背景残留
                borderWidth = 1
                borderColor = Color.TRANSPARENT
            }
        }

        if (borderWidth > 0) {
            drawPaint.color = Color.WHITE
            drawPaint.style = Paint.Style.STROKE
            drawPaint.strokeWidth = borderWidth.toFloat()
            // DST_OUT erases a band of width borderWidth, centered on the path, from what is
            // already drawn. SRC_OVER then fills that band with the border color.
            drawPaint.xfermode = dstOutXfermode
            canvas.drawPath(clipPath, drawPaint)

            drawPaint.color = borderColor
            drawPaint.style = Paint.Style.STROKE
            drawPaint.xfermode = srcOverXfermode
            canvas.drawPath(clipPath, drawPaint)
        }

        // DST_IN keeps existing pixels only where the filled path covers them. This cuts away
        // content outside the shape together with the outer half of the border stroke. Example:
        // borderWidth 4 leaves a 2px border visible inside the edge.
        drawPaint.xfermode = dstInXfermode
        drawPaint.color = Color.WHITE
        drawPaint.style = Paint.Style.FILL
        canvas.drawPath(clipPath, drawPaint)
    }

    /**
     * 处理尺寸变化
     * @param view  RoundView
     * @param w     新的宽度
     * @param h     新的高度
     */
    fun onSizeChanged(view: View, w: Int, h: Int) {
        areaRectF.set(0f, 0f, w.toFloat(), h.toFloat())
        refreshRegion(view)
    }

    /**
     * 当安卓版本大于24时尝试开启硬件加速
     * @param view  RoundView
     */
    fun openHardware(view: View) {
        // The hardware layer is set only above API 24, and on lower versions the layer type is
        // left unchanged.
        if (Build.VERSION.SDK_INT > 24) {
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
    }

    /**
     * 刷新圆角路径
     */
    fun refreshRegion(view: View) {
        val w = areaRectF.width().toInt()
        val h = areaRectF.height().toInt()
        // With clipPadding the path is inset by the padding. Example: w 100, h 60 and padding 10
        // on each side give clipBounds from 10,10 to 90,50.
        if (clipPadding) {
            clipBounds.left = view.paddingLeft.toFloat()
            clipBounds.top = view.paddingTop.toFloat()
            clipBounds.right = (w - view.paddingRight).toFloat()
            clipBounds.bottom = (h - view.paddingBottom).toFloat()
        } else {
            clipBounds.left = 0f
            clipBounds.top = 0f
            clipBounds.right = w.toFloat()
            clipBounds.bottom = h.toFloat()
        }

        // Resetting the path makes repeated calls rebuild it instead of appending to it.
        clipPath.reset()
        if (circleShape) {
            // This local radius shadows the corner array. The circle takes half the smaller side
            // of clipBounds but is centered on the full view size, so the example above gives
            // radius 20 at 50,30.
            val radius = (min(clipBounds.width(), clipBounds.height()) / 2).toFloat()
            centerPointF.x = (w / 2).toFloat()
            centerPointF.y = (h / 2).toFloat()
            clipPath.addCircle(centerPointF.x, centerPointF.y, radius, Path.Direction.CW)
        } else {
            // Here radius is the corner array, so each corner keeps its own x and y radius.
            clipPath.addRoundRect(clipBounds, radius, Path.Direction.CW)
        }
    }

    fun isCircleShape(): Boolean = circleShape
    fun setCircleShape(circleShape: Boolean) { this.circleShape = circleShape }
    fun isClipBackground(): Boolean = clipBackground
    fun setClipBackground(clipBackground: Boolean) { this.clipBackground = clipBackground }
    fun getBorderWidth(): Int = borderWidth
    fun setBorderWidth(borderWidth: Int) { this.borderWidth = borderWidth }
    fun getBorderColor(): Int = borderColor
    fun setBorderColor(borderColor: Int) { this.borderColor = borderColor }
    fun getBorderColorStateList(): ColorStateList? = borderColorStateList
    fun setBorderColorStateList(colors: ColorStateList?) { borderColorStateList = colors }
    fun getClipPath(): Path = clipPath

    /**
     * View.draw之前调用：按当前尺寸与内边距刷新裁剪路径
     */
    fun preDraw(view: View) = refreshRegion(view)

    /**
     * dispatchDraw之后调用；没有背景的ViewGroup不走draw()，这里同样刷新路径
     */
    fun postDraw(view: View) = refreshRegion(view)

    /**
     * 沿裁剪路径绘制描边，画在内容之上
     * @param isViewGroup   是否为ViewGroup（非ViewGroup的圆角无描边时补1像素透明描边，同onClipDraw）
     */
    fun drawBorder(canvas: Canvas, isViewGroup: Boolean) {
        // This is the same 1px transparent fallback as in onClipDraw, but it checks all eight
        // radius values rather than only the x radii.
        if (!isViewGroup && borderWidth <= 0 && (circleShape || radius.any { it > 0 })) {
            borderWidth = 1
            borderColor = Color.TRANSPARENT
        }
        if (borderWidth <= 0) return
        // Clearing the transfer mode left by onClipDraw makes the stroke paint plainly over the
        // content. The stroke is centered on clipPath, so half its width falls outside the shape.
        drawPaint.xfermode = null
        drawPaint.color = borderColor
        drawPaint.style = Paint.Style.STROKE
        drawPaint.strokeWidth = borderWidth.toFloat()
        canvas.drawPath(clipPath, drawPaint)
    }
}
