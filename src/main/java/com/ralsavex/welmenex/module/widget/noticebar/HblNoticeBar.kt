/*
 * A notice bar view that inflates its own layout and forwards text, color, gravity, icon and click
 * settings to child views it looks up lazily. Each side icon can come from a URL, a drawable, a
 * resource id or icon-font text. Every icon setter first clears the other kind of content, text or
 * background, and then shows the icon only if content remains. Click setters wrap the listener so
 * it receives this bar.
 */
package com.ralsavex.welmenex.module.widget.noticebar

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.util.AttributeSet
import androidx.core.view.isVisible
import com.ralsavex.welmenex.module.core.ext.isEmpty
import com.ralsavex.welmenex.module.widget.R
import com.ralsavex.welmenex.module.widget.layout.HblFrameLayout
import com.ralsavex.welmenex.module.widget.layout.HblLinearLayout
import com.ralsavex.welmenex.module.widget.noticebar.ability.IHblNoticeBar
import com.ralsavex.welmenex.module.widget.text.HblTextView

/**
 * @Description 消息通知条
 */
class HblNoticeBar @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HblFrameLayout(ctx, attrs, defStyleAttr), IHblNoticeBar {
    /**
     * Lookups are lazy so they run after init has inflated the layout; requireViewById throws if
     * an id is absent from it.
     */
    private val tvText by lazy { requireViewById<HblTextView>(R.id.tvText) }
    private val vText by lazy { requireViewById<HblLinearLayout>(R.id.vText) }
    private val tvLeftIcon1 by lazy { requireViewById<HblTextView>(R.id.tvLeftIcon1) }
    private val tvRightIcon1 by lazy { requireViewById<HblTextView>(R.id.tvRightIcon1) }

    /**
     * Inflating with attachToRoot true adds the layout's views directly under this bar, which the
     * lazy lookups depend on.
     */
    init {
        inflater.inflate(R.layout.layout_hbl_noticebar, this, true)
    }

    override fun setTextColor(color: Int) {
        tvText.setTextColor(color)
    }

    /**
     * Null removes the click listener; otherwise the callback is handed this bar rather than the
     * clicked child view.
     */
    override fun setOnLeftIcon1ClickListener(listener: ((HblNoticeBar) -> Unit)?) {
        if (listener == null) {
            tvLeftIcon1.setOnClickListener(null)
            return
        }
        tvLeftIcon1.setOnClickListener {
            listener.invoke(this@HblNoticeBar)
        }
    }

    override fun setText(text: CharSequence?) {
        tvText.text = text
    }


    override fun setOnRightIcon1ClickListener(listener: ((HblNoticeBar) -> Unit)?) {
        if (listener == null) {
            tvRightIcon1.setOnClickListener(null)
            return
        }
        tvRightIcon1.setOnClickListener {
            listener.invoke(this@HblNoticeBar)
        }
    }

    override fun setTextGravity(gravity: Int) {
        // Gravity is applied to the text's container layout, not to the text view itself.
        vText.gravity = gravity
    }

    override fun setOnTextClickListener(listener: ((HblNoticeBar) -> Unit)?) {
        if (listener == null) {
            tvText.setOnClickListener(null)
            return
        }
        tvText.setOnClickListener {
            listener.invoke(this@HblNoticeBar)
        }
    }

    override fun setLeftIcon1Color(color: Int) {
        tvLeftIcon1.setTextColor(color)
    }

    /**
     * Sets the right icon from a URL, clearing its text first so only the background shows. A null
     * or empty URL such as "" hides the icon.
     */
    override fun setLeftsetRightIcon1Icon1(url: String?) {
        tvRightIcon1.text = null
        tvRightIcon1.setBackgroundUrl(url)
        tvRightIcon1.isVisible = !url.isNullOrEmpty()
    }

    override fun setRightIcon1Color(color: Int) {
        tvRightIcon1.setTextColor(color)
    }

    override fun setLeftIcon1(url: String?) {
        tvLeftIcon1.text = null
        tvLeftIcon1.setBackgroundUrl(url)
        tvLeftIcon1.isVisible = !url.isNullOrEmpty()
    }

    override fun setLeftIcon1(drawable: Drawable?) {
        tvLeftIcon1.text = null
        tvLeftIcon1.background = drawable
        tvLeftIcon1.isVisible = drawable != null
    }

    /**
     * Visibility is read back from the background, so a resId of 0, which clears the background,
     * hides the icon.
     */
    override fun setLeftIcon1(resId: Int) {
        tvLeftIcon1.text = null
        tvLeftIcon1.setBackgroundResource(resId)
        tvLeftIcon1.isVisible = tvLeftIcon1.background != null
    }

    /**
     * The background is cleared so only the icon-font text shows, and visibility follows the
     * isEmpty check on the updated view.
     */
    override fun setRightIcon1(tf: Typeface?, iconfont: Spanned?) {
        tvRightIcon1.background = null
        tvRightIcon1.text = iconfont
        tvRightIcon1.isVisible = !tvRightIcon1.isEmpty()
    }

    override fun setLeftIcon1(tf: Typeface?, iconfont: Spanned?) {
        tvLeftIcon1.background = null
        tvLeftIcon1.text = iconfont
        tvLeftIcon1.isVisible = !tvLeftIcon1.isEmpty()
    }

    override fun setRightIcon1(drawable: Drawable?) {
        tvRightIcon1.text = null
        tvRightIcon1.background = drawable
        tvRightIcon1.isVisible = drawable != null
    }

    override fun setRightIcon1(resId: Int) {
        tvRightIcon1.text = null
        tvRightIcon1.setBackgroundResource(resId)
        tvRightIcon1.isVisible = tvRightIcon1.background != null
    }
}
