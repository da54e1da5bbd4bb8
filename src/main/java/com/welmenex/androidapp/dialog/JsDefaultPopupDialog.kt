/*
 * Plain image popup built on JsImagePopupDialog with a close button that is always wired,
 * reporting "close" through onTriggerAction(true, ...).
 */
package com.welmenex.androidapp.dialog

import android.content.Context
import android.view.View
import com.welmenex.androidapp.R
import com.welmenex.androidapp.databinding.DialogH5DefaultPopupBinding
import com.welmenex.androidapp.view.SegmentImageView

class JsDefaultPopupDialog(ctx: Context) : JsImagePopupDialog<DialogH5DefaultPopupBinding>(ctx) {
    override fun onViewCreated() {
        super.onViewCreated()
        // Undebounced, so each rapid tap calls onTriggerAction again.
        mViewBinding.closeButton.setOnClickListener { view: View -> onCloseClick(view) }
    }

    private fun onCloseClick(view: View) {
        onTriggerAction(true, "close")
    }

    override fun getTargetView(): SegmentImageView {
        return mViewBinding.ivContent
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_h5_default_popup
    }
}
