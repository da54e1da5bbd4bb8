/*
 * Shows a two-button confirmation dialog that callers set up with chained setters after
 * construction. Title and content are hidden when given null or empty text. Both buttons go
 * through setBtn, which wraps the caller's listener so that the dialog can dismiss itself before
 * the listener runs.
 */
package com.welmenex.androidapp.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.welmenex.androidapp.R
import com.welmenex.androidapp.databinding.DialogSimpleConfirmBinding
import com.welmenex.androidapp.utils.ScreenUtils

/**
 * 两个按钮的提示弹框
 */
class SimpleConfirmDialog(ctx: Activity) : BaseDialog<DialogSimpleConfirmBinding>(ctx){


    /**
     * Replaces any earlier listener on the button; with autoDismiss the dialog is dismissed first,
     * then the listener receives the button view; returns the dialog for chaining.
     */
    private fun setBtn(
        btn: TextView,
        text: String?,
        listener: View.OnClickListener?,
        autoDismiss: Boolean = true,
    ): SimpleConfirmDialog {
        btn.text = text
        btn.setOnClickListener {
            if (autoDismiss) {
                dismiss()
            }
            listener?.onClick(btn)
        }
        return this
    }

    fun setCancelBtn(
        text: String?,
        listener: View.OnClickListener?,
        autoDismiss: Boolean = true,
    ) = setBtn(mViewBinding.btnCancel, text, listener, autoDismiss)

    /**
     * Returns Unit, unlike the text setters, so it can only end a call chain.
     */
    fun setCancelBtnVisible(visible: Boolean) {
        mViewBinding.btnCancel.isVisible = visible
    }

    fun setConfirmBtn(
        text: String?,
        listener: View.OnClickListener?,
        autoDismiss: Boolean = true,
    ) = setBtn(mViewBinding.btnConfirm, text, listener, autoDismiss)

    fun setConfirmBtnVisible(visible: Boolean) {
        mViewBinding.btnConfirm.isVisible = visible
    }

    fun setContent(content: String?): SimpleConfirmDialog {
        // Null or empty text hides the view instead of leaving a blank gap, and the earlier text
        // is kept.
        if (content.isNullOrEmpty()) {
            mViewBinding.tvContent.visibility = View.GONE
        } else {
            mViewBinding.tvContent.visibility = View.VISIBLE
            mViewBinding.tvContent.text = content
        }
        return this
    }

    fun setContentGravity(gravity: Int): SimpleConfirmDialog {
        mViewBinding.tvContent.setGravity(gravity)
        return this
    }

    fun setTitle(title: String?): SimpleConfirmDialog {
        if (title.isNullOrEmpty()) {
            mViewBinding.tvTitle.visibility = View.GONE
        } else {
            mViewBinding.tvTitle.visibility = View.VISIBLE
            mViewBinding.tvTitle.text = title
        }
        return this
    }

    override fun getDefaultWidth(): Int {
        // Scales a 250-wide box on a 375-wide screen to the device, so a 1080 px screen gives 720
        // px.
        return (ScreenUtils.getScreenWidth() * 250f / 375f).toInt()
    }

    override fun getDefaultGravity(): Int =Gravity.CENTER

    override fun getDefaultWindowAnimStyleId(): Int = -1

    override fun onViewCreated() {

    }

    override fun getLayoutResId(): Int = R.layout.dialog_simple_confirm
}
