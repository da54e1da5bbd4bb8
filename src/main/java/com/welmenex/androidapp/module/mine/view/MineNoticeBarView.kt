/*
 * Shows a notice bar in the personal center. init styles the inner bar once with left and right
 * icon glyphs and their colors. setData hides the whole view for a null bean. Otherwise it shows
 * the notice text and sets a click that opens noticeLink through IntentRouter.
 */
package com.welmenex.androidapp.module.mine.view

import android.content.Context
import android.util.AttributeSet
import com.welmenex.androidapp.R
import com.welmenex.androidapp.bean.MineNoticeBean
import com.welmenex.androidapp.databinding.ViewMineNoticeViewBinding
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.utils.click.DebouncedClickListener
import com.ralsavex.welmenex.module.core.ext.setGone
import com.ralsavex.welmenex.module.core.ext.setVisible
import com.ralsavex.welmenex.module.core.utils.ColorUtils
import com.ralsavex.welmenex.module.widget.layout.HblFrameLayout
import com.ralsavex.welmenex.module.core.ext.toHtml

/**
 * 个人中心-公告
 */
class MineNoticeBarView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HblFrameLayout(ctx, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this view at construction, so init can style it immediately.
     */
    val binding =
        ViewMineNoticeViewBinding.inflate(inflater, this@MineNoticeBarView, true)


    init {
        binding.vNoticeBar.background = null
        // The glyph comes from an HTML entity passed through toHtml, and the next call sets its
        // color.
        binding.vNoticeBar.setLeftIcon1(null, "&#xe680;".toHtml())
        binding.vNoticeBar
            .setLeftIcon1Color(ColorUtils.parseColor(R.color.hbl_function_color_01))
        binding.vNoticeBar.setRightIcon1(null, "&#xe681;".toHtml())
        binding.vNoticeBar
            .setRightIcon1Color(ColorUtils.parseColor(R.color.hbl_neutral_color_05))
    }

    fun setData(bean: MineNoticeBean?) {
        if (bean == null) {
            setGone()
            return
        }
        setVisible()
        binding.vNoticeBar.setText(bean.noticeText)
        // Each setData call replaces the listener, so taps follow the latest bean, and an empty
        // link makes a tap do nothing.
        this.setOnClickListener(DebouncedClickListener {
            if (bean.noticeLink.isNullOrEmpty()) {
                return@DebouncedClickListener
            }
            IntentRouter.openHttpUrl(context, bean.noticeLink, null)
        })
    }
}
