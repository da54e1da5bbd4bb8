/*
 * Hands rounded clipping and border drawing to a RoundViewHelper. Attributes are read once at
 * construction and the helper is told of each size change. When clipping is on, draw clips the
 * whole view, background and image alike, then paints the border on top.
 */
package com.ralsavex.welmenex.module.widget.image

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.ralsavex.welmenex.module.widget.layout.helper.RoundViewHelper

/**
 * 图片视图：按 hbl 圆角属性裁剪并绘制描边
 */
open class HblImageView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(ctx, attrs, defStyleAttr) {

    private val roundViewHelper = RoundViewHelper()

    init {
        roundViewHelper.initAttrs(context, attrs)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        roundViewHelper.onSizeChanged(this, w, h)
    }

    override fun draw(canvas: Canvas) {
        roundViewHelper.preDraw(this)
        if (roundViewHelper.isClipBackground()) {
            // save and restore keep the clip from reaching the border drawn after this branch.
            canvas.save()
            canvas.clipPath(roundViewHelper.getClipPath())
            super.draw(canvas)
            canvas.restore()
        } else {
            super.draw(canvas)
        }
        roundViewHelper.drawBorder(canvas, false)
    }
}
