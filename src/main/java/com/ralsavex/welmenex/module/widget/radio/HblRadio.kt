/*
 * A radio button with no background that draws its check mark from a drawable resource of the
 * widget module, keeping the framework radio button style for everything else.
 */
package com.ralsavex.welmenex.module.widget.radio

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton
import com.ralsavex.welmenex.module.widget.R

/**
 * @Description: 单选框控件
 */
@SuppressLint("AppCompatCustomView")
class HblRadio @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.radioButtonStyle,
    defStyleRes: Int = 0
) : RadioButton(ctx, attrs, defStyleAttr, defStyleRes) {

    init {
        // With the background cleared, only the button drawable and the text are drawn.
        background = null
        setButtonDrawable(R.drawable.selector_hbl_radio_box)
    }

}
