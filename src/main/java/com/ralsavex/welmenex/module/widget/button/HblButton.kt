/*
 * Applies a button style chosen in XML. With attributes present, it reads hblButtonSize and
 * hblButtonType as integers, defaulting to MEDIUM and PRIMARY, and finds the enum entry whose
 * value matches each. It then passes the style HblButtonStyleFactory builds to applyStyle. A
 * button created without attributes gets no style here.
 */
package com.ralsavex.welmenex.module.widget.button

import android.content.Context
import android.util.AttributeSet
import com.ralsavex.welmenex.module.core.Host
import com.ralsavex.welmenex.module.widget.R
import com.ralsavex.welmenex.module.widget.button.enums.HblButtonSize
import com.ralsavex.welmenex.module.widget.button.enums.HblButtonType
import com.ralsavex.welmenex.module.widget.button.style.HblButtonStyleFactory
import com.ralsavex.welmenex.module.widget.text.HblTextView

/**
 * 按钮：按 xml 属性 hblButtonType / hblButtonSize 应用对应风格（缺省为 PRIMARY / MEDIUM）
 */
open class HblButton @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : HblTextView(ctx, attrs, defStyleAttr) {

    init {
        Host.setContextForEditMode(this)
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.HblButton, 0, 0)
            val sizeValue = a.getInt(R.styleable.HblButton_hblButtonSize, HblButtonSize.MEDIUM.value)
            val typeValue = a.getInt(R.styleable.HblButton_hblButtonType, HblButtonType.PRIMARY.value)
            a.recycle()
            // first throws NoSuchElementException when an XML value matches no entry, for example
            // hblButtonType 7.
            applyStyle(HblButtonStyleFactory.create(
                HblButtonType.values().first { it.value == typeValue },
                HblButtonSize.values().first { it.value == sizeValue }))
        }
    }
}
