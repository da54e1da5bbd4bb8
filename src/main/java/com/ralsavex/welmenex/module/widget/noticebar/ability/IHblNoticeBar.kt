/*
 * Declares a notice bar's text, text color, gravity and text click. It also declares a left and a
 * right icon slot, each with a tint color, a click listener and an image from a URL, a drawable, a
 * resource id, or a typeface with an icon-font span.
 */
package com.ralsavex.welmenex.module.widget.noticebar.ability

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spanned
import com.ralsavex.welmenex.module.widget.noticebar.HblNoticeBar

/**
 * 消息通知条的能力：文案与左右图标
 */
interface IHblNoticeBar {
    fun setText(text: CharSequence?)
    fun setTextColor(color: Int)
    fun setTextGravity(gravity: Int)
    /**
     * Each listener receives the bar itself, and null is accepted.
     */
    fun setOnTextClickListener(listener: ((HblNoticeBar) -> Unit)?)
    fun setOnLeftIcon1ClickListener(listener: ((HblNoticeBar) -> Unit)?)
    fun setOnRightIcon1ClickListener(listener: ((HblNoticeBar) -> Unit)?)
    fun setLeftIcon1Color(color: Int)
    fun setRightIcon1Color(color: Int)
    fun setLeftIcon1(url: String?)
    fun setLeftIcon1(drawable: Drawable?)
    fun setLeftIcon1(resId: Int)
    fun setLeftIcon1(tf: Typeface?, iconfont: Spanned?)
    fun setLeftsetRightIcon1Icon1(url: String?)
    fun setRightIcon1(drawable: Drawable?)
    fun setRightIcon1(resId: Int)
    fun setRightIcon1(tf: Typeface?, iconfont: Spanned?)
}
