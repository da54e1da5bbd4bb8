/*
 * Badge text view that reads a size and a type from its XML attributes during construction. It
 * passes them to HblBadgeFactory and applies the resulting style. A missing attribute falls back
 * to SMALL size or STRONG type, and a view created without attributes gets no badge style here.
 */
package com.ralsavex.welmenex.module.widget.badge

import android.content.Context
import android.util.AttributeSet
import com.ralsavex.welmenex.module.core.Host
import com.ralsavex.welmenex.module.widget.R
import com.ralsavex.welmenex.module.widget.badge.ability.IHblBadge
import com.ralsavex.welmenex.module.widget.badge.enums.HblBadgeSize
import com.ralsavex.welmenex.module.widget.badge.enums.HblBadgeType
import com.ralsavex.welmenex.module.widget.badge.style.HblBadgeFactory
import com.ralsavex.welmenex.module.widget.text.HblTextView

class HblBadge : HblTextView, IHblBadge {
    @JvmOverloads
    constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) : super(ctx, attrs, defStyleAttr) {
        // 在编辑器模式下，维护 Context 对象
        Host.setContextForEditMode(this)
        parseAttribute(context, attrs)
    }

    private fun parseAttribute(context: Context, attrs: AttributeSet?) {
        if (attrs == null) return
        val ta = context.obtainStyledAttributes(attrs, R.styleable.HblBadge, 0, 0)
        // If the stored integer matches no enum value, first throws NoSuchElementException and
        // inflation of the view fails.
        val size = ta.getInt(R.styleable.HblBadge_HblBadgeSize, HblBadgeSize.SMALL.value).let { v ->
            HblBadgeSize.values().first { it.value == v }
        }
        val type = ta.getInt(R.styleable.HblBadge_HblBadgeType, HblBadgeType.STRONG.value).let { v ->
            HblBadgeType.values().first { it.value == v }
        }
        applyStyle(HblBadgeFactory.create(type, size))
        // The TypedArray is recycled only after both values have been read, because it must not be
        // read after recycle.
        ta.recycle()
    }
}
