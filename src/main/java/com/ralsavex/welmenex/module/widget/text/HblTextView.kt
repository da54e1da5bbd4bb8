/*
 * A TextView that reads its own text size, style, colour and gravity from XML, sets a shared asset
 * typeface, and hands all shape and border state to a RoundViewHelper that takes part in measuring
 * and drawing. Construction loads the helper's attributes first, then this view's, and applyStyle
 * later fills only the values still unset from an IHblTextStyle. Each shape setter writes into the
 * helper and invalidates. Drawing clips to the helper's path when clipBackground is on and paints
 * the border after the content. Backgrounds can also be loaded from a URL through Coil.
 */
package com.ralsavex.welmenex.module.widget.text

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import coil.imageLoader
import coil.request.ImageRequest
import coil.target.Target
import com.ralsavex.welmenex.module.core.Host
import com.ralsavex.welmenex.module.widget.R
import com.ralsavex.welmenex.module.widget.layout.helper.RoundViewHelper
import com.ralsavex.welmenex.module.widget.text.ability.TextBackgroundView
import com.ralsavex.welmenex.module.widget.text.style.IHblTextStyle

@SuppressLint("AppCompatCustomView")
open class HblTextView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : TextView(ctx, attrs, defStyleAttr), TextBackgroundView {

    /**
     * Holds only values given in XML. A size of 0 or a null colour means unset, so applyStyle
     * falls back to the style for them.
     */
    private var attrsHelper = AttrsHelper()

    private val viewHelper = RoundViewHelper()

    private inner class AttrsHelper {
        var textSize = 0f
        var textStyle = 0
        var textColor: ColorStateList? = null

        var textGravity = Gravity.CENTER

        fun loadAttrs(context: Context, attrs: AttributeSet?) {
            // Both attribute reads pass 0 for defStyleAttr and defStyleRes, so defaults from
            // textViewStyle are not read here.
            with(context.obtainStyledAttributes(attrs, R.styleable.HblTextView, 0, 0)) {
                textSize =
                    getDimension(R.styleable.HblTextView_android_textSize, textSize)
                textStyle = getInt(R.styleable.HblTextView_android_textStyle, textStyle)
                textColor = getColorStateList(R.styleable.HblTextView_android_textColor)
                // Gravity is read through a one-entry array, so index 0 is android:gravity. When
                // it is absent, textGravity stays at CENTER.
                context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.gravity), 0, 0).apply {
                    textGravity = getInt(0, textGravity)
                    recycle()
                }
                // The inner array is recycled inside apply, before this outer one.
                recycle()
            }
        }
    }

    init {
        // This runs before the setTypeface line, which makes the first call to Host.getContext()
        // through the lazy font.
        Host.setContextForEditMode(this)
        viewHelper.initAttrs(context, attrs)
        attrsHelper.loadAttrs(context, attrs)
        // Any style from XML, such as bold, is applied on top of the icon font instead of the
        // default typeface.
        setTypeface(HBL_WIDGET_ICON_FONT, attrsHelper.textStyle)
    }

    fun applyStyle(style: IHblTextStyle) {
        // The size is set in pixels. For example, with no XML size and style.textSize 14, the text
        // becomes 14px. With an XML size of 20px, that value is used.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, attrsHelper.textSize.takeIf { it > 0 } ?: style.textSize.toFloat())
        setTextColor(attrsHelper.textColor ?: style.textColor)
        minimumWidth = minimumWidth.takeIf { it > 0 } ?: style.minWidth
        minimumHeight = minimumHeight.takeIf { it > 0 } ?: style.minHeight
        // A padding of 0 counts as unset, so an explicit 0 in XML is still replaced by the style's
        // padding for that side.
        setPadding(paddingLeft.takeIf { it != 0 } ?: style.leftPadding,
            paddingTop.takeIf { it != 0 } ?: style.topPadding,
            paddingRight.takeIf { it != 0 } ?: style.rightPadding,
            paddingBottom.takeIf { it != 0 } ?: style.bottomPadding)
        // Gravity never comes from the style. It is the XML value or CENTER.
        gravity = attrsHelper.textGravity
        background = background ?: style.background
        borderWidth = borderWidth.takeIf { it > 0 } ?: style.borderWidth
        borderColorStateList = borderColorStateList ?: style.borderColor
        // Each corner falls back on its own. For example, with topLeft 8 and the rest 0 and
        // cornerRadius 4, the corners become 8, 4, 4, 4.
        topLeftRadius = topLeftRadius.takeIf { it > 0 } ?: style.cornerRadius
        topRightRadius = topRightRadius.takeIf { it > 0 } ?: style.cornerRadius
        bottomLeftRadius = bottomLeftRadius.takeIf { it > 0 } ?: style.cornerRadius
        bottomRightRadius = bottomRightRadius.takeIf { it > 0 } ?: style.cornerRadius
    }


    ///
    /// view shape delegate start
    ///


    final override fun dispatchDraw(canvas: Canvas) {
        // Content is drawn first, then the helper's post-draw step and the border, so the border
        // sits on top of the text.
        super.dispatchDraw(canvas)
        viewHelper.postDraw(this)
        viewHelper.drawBorder(canvas, true)
    }

    final override fun draw(canvas: Canvas) {
        // preDraw runs before clipBackground and clipPath are read.
        viewHelper.preDraw(this)
        if (viewHelper.clipBackground) {
            // save and restore stop the clip from affecting anything drawn after this view.
            canvas.save()
            canvas.clipPath(viewHelper.clipPath)
            super.draw(canvas)
            canvas.restore()

        } else {
            super.draw(canvas)
        }
    }

    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewHelper.onSizeChanged(this, w, h)
    }

    final override fun drawableStateChanged() {
        super.drawableStateChanged()
        viewHelper.onDrawableStateChanged(this)
    }

    /**
     * The helper is also told here, so one state change may reach onDrawableStateChanged twice.
     */
    final override fun refreshDrawableState() {
        super.refreshDrawableState()
        viewHelper.onDrawableStateChanged(this)
    }

    final override var clipBackground: Boolean
        get() = viewHelper.clipBackground
        set(clipBackground) {
            viewHelper.clipBackground = clipBackground
            invalidate()
        }

    final override var circleShape: Boolean
        get() = viewHelper.circleShape
        set(circleShape) {
            viewHelper.circleShape = circleShape
            invalidate()
        }

    final override var borderWidth: Int
        get() = viewHelper.borderWidth
        set(width) {
            viewHelper.borderWidth = width
            invalidate()
        }

    final override var borderColorStateList: ColorStateList?
        get() = viewHelper.borderColorStateList
        set(colors) {
            viewHelper.borderColorStateList = colors
            invalidate()
        }

    final override var borderColor: Int
        get() = viewHelper.borderColor
        set(color) {
            viewHelper.borderColor = color
            invalidate()
        }

    /**
     * radii holds eight floats as x/y pairs in the order top-left, top-right, bottom-right,
     * bottom-left. Each corner setter writes both values of its pair, and each getter returns the
     * first.
     */
    final override var topLeftRadius: Float
        get() = viewHelper.radii[0]
        set(radius) {
            viewHelper.radii[0] = radius
            viewHelper.radii[1] = radius
            invalidate()
        }

    final override var topRightRadius: Float
        get() = viewHelper.radii[2]
        set(radius) {
            viewHelper.radii[2] = radius
            viewHelper.radii[3] = radius
            invalidate()
        }

    final override var bottomLeftRadius: Float
        get() = viewHelper.radii[6]
        set(radius) {
            viewHelper.radii[6] = radius
            viewHelper.radii[7] = radius
            invalidate()
        }

    final override var bottomRightRadius: Float
        get() = viewHelper.radii[4]
        set(radius) {
            viewHelper.radii[4] = radius
            viewHelper.radii[5] = radius
            invalidate()
        }

    /**
     * This sets all eight entries, making every corner the same radius on both axes.
     */
    final override fun setRadius(radius: Float) {
        viewHelper.radii.fill(radius)
        invalidate()
    }

    override fun setBackgroundUrl(url: String?) {
        // A null or empty URL clears the background at once, without a request.
        if (url.isNullOrEmpty()) {
            super.setBackground(null)
            return
        }
        // The request is async, and start and error do nothing, so a failed load keeps the current
        // background. An animated result is started before it is set.
        ImageRequest.Builder(context)
            .data(url)
            .target(object : Target {
                override fun onStart(placeholder: Drawable?) {
                }

                override fun onSuccess(result: Drawable) {
                    (result as? Animatable)?.start()
                    setBackground(result)
                }

                override fun onError(error: Drawable?) {
                }
            })
            .build()
            .apply(context.imageLoader::enqueue)
    }

    companion object {
        private const val PATH_HBL_WIDGET_ICON_FONT = "fonts/hbl_widget_iconfont.ttf"

        /**
         * The font is loaded from assets once, on first access, and shared by every instance.
         */
        val HBL_WIDGET_ICON_FONT: Typeface by lazy {
            Typeface.createFromAsset(Host.getContext().assets, PATH_HBL_WIDGET_ICON_FONT)
        }
    }
}
