/*
 * A text view that turns two XML attributes, tag size and tag type, into a tag style and applies
 * it while the view is being constructed. The style factory builds the style from the size and
 * type, and applyStyle from the inherited text view receives it. When no attributes are given,
 * parsing is skipped and no tag style is applied.
 */
package com.ralsavex.welmenex.module.widget.tag

import android.content.Context
import android.util.AttributeSet
import com.ralsavex.welmenex.module.core.Host
import com.ralsavex.welmenex.module.widget.R
import com.ralsavex.welmenex.module.widget.tag.style.HblTagStyleFactory
import com.ralsavex.welmenex.module.widget.tag.enums.HblTagSize
import com.ralsavex.welmenex.module.widget.tag.enums.HblTagType
import com.ralsavex.welmenex.module.widget.text.HblTextView

class HblTagView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    HblTextView(ctx, attrs, defStyleAttr) {
    init {
        // Runs before attribute parsing so that parsing and styling happen after this call.
        Host.setContextForEditMode(this)
        parseAttribute(context, attrs)
    }

    /**
     * 解析属性
     */
    private fun parseAttribute(context: Context, attrs: AttributeSet?) {
        if (attrs == null) {
            return
        }
        // Both defStyleAttr and defStyleRes are passed as 0 here, so theme defaults do not fill in
        // these two attributes.
        val a = context.obtainStyledAttributes(attrs, R.styleable.HblTagView, 0, 0)
        val sizeValue = a.getInt(R.styleable.HblTagView_hblTagSize, HblTagSize.MEDIUM_26.value)
        // first throws if the stored integer matches no HblTagSize value; an absent attribute
        // falls back to MEDIUM_26 and always matches.
        val size =
            HblTagSize.values().first {
                it.value == sizeValue
            }
        val typeValue = a.getInt(R.styleable.HblTagView_hblTagType, HblTagType.SOLID.value)
        val type =
            HblTagType.values().first {
                it.value == typeValue
            }
        val style = HblTagStyleFactory.create(type, size)
        applyStyle(style)
        a.recycle()
    }
}
