/*
 * Replaces the inherited checkbox background and button graphic with the module's own selector
 * drawable, so only that drawable marks the checked state.
 */
package com.ralsavex.welmenex.module.widget.checkbox

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import com.ralsavex.welmenex.module.widget.R

@SuppressLint("AppCompatCustomView")
class HblCheckbox @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.radioButtonStyle,
    defStyleRes: Int = 0
) : CheckBox(ctx, attrs, defStyleAttr, defStyleRes) {

    init {
        // Clearing the background leaves only the button drawable set next as the visible
        // indicator.
        background = null
        setButtonDrawable(R.drawable.selector_hbl_radio_box)
    }
}
