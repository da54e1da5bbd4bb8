/*
 * Declares the setters of an info dialog: body text and its gravity, an icon from an untyped
 * source, and two buttons whose nullable listeners receive the dialog.
 */
package com.ralsavex.welmenex.module.widget.dialog.ability

import com.ralsavex.welmenex.module.widget.dialog.HblInfoDialog

/**
 * 信息弹框的能力：正文、图标与两个按钮
 */
interface IHblInfoDialog {
    fun setText(text: CharSequence?)
    fun setTextGravity(gravity: Int)
    fun setIcon(data: Any?)
    fun setNegativeButton(text: CharSequence?, listener: ((HblInfoDialog) -> Unit)?)
    fun setPositiveButton(text: CharSequence?, listener: ((HblInfoDialog) -> Unit)?)
}
