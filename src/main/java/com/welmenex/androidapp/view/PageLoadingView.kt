/*
 * Full-page loading indicator that inflates its layout into itself and is switched on and off by
 * show and hide.
 */
package com.welmenex.androidapp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.welmenex.androidapp.R
import com.welmenex.androidapp.databinding.ViewPageLoadingBinding

class PageLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = DataBindingUtil.inflate<ViewPageLoadingBinding>(
        LayoutInflater.from(context), R.layout.view_page_loading, this, true
    )

    fun hide() {
        visibility = GONE
    }

    fun show(text: String? = null) {
        visibility = VISIBLE
        // Passing null clears any text left by an earlier show call instead of keeping it.
        binding.loadingText.text = text
    }

}
