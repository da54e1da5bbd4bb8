/*
 * Shows a full-page error state inside a FrameLayout, switched on and off by show and hide. show
 * makes the view visible, sets the message and shows the reload button only when a retry listener
 * is given.
 */
package com.welmenex.androidapp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.welmenex.androidapp.R
import com.welmenex.androidapp.databinding.ViewPageErrorBinding
import com.welmenex.androidapp.utils.click.DebouncedClickListener

class PageErrorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = DataBindingUtil.inflate<ViewPageErrorBinding>(
        LayoutInflater.from(context), R.layout.view_page_error, this, true
    )

    fun hide() {
        visibility = GONE
    }

    fun show(errorText: String? = null, retryListener: View.OnClickListener? = null) {
        visibility = VISIBLE
        // A null errorText falls back to a built-in default message, so the text view is never
        // left blank.
        binding.errorText.text = errorText ?: "啊哦，网络不太顺畅哦"
        if (retryListener == null) {
            binding.reloadButton.visibility = GONE
            // Clearing the listener stops a retry callback from an earlier show call from firing
            // through the hidden button.
            binding.reloadButton.setOnClickListener(null)
        } else {
            binding.reloadButton.visibility = VISIBLE
            // Wrapping in DebouncedClickListener guards the retry action against rapid repeated
            // taps.
            binding.reloadButton.setOnClickListener(DebouncedClickListener(retryListener))
        }
    }

}
