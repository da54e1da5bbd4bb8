/*
 * Shows a small, fixed-size loading dialog whose icon spins continuously while it is showing. An
 * optional message is hidden when empty. The spin animator is built in onViewCreated, started in
 * onShow and cancelled in onDismiss, so it runs only while the dialog is on screen.
 */
package com.ralsavex.welmenex.module.widget.dialog

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.animation.LinearInterpolator
import com.ralsavex.welmenex.module.core.ext.dp2px
import com.ralsavex.welmenex.module.widget.R
import com.ralsavex.welmenex.module.widget.base.HblBaseDialog
import com.ralsavex.welmenex.module.widget.databinding.LayoutHblLoadingDialogBinding

class HblLoadingDialog(act: Activity) :
    HblBaseDialog<LayoutHblLoadingDialogBinding>(act) {

    /**
     * Stays null until onViewCreated runs, so the safe calls in onShow and onDismiss do nothing
     * before then.
     */
    private var rotateAnimator: ObjectAnimator? = null

    fun setMessage(message: String?) {
        binding.tvMessage.text = message
        // A null or empty message collapses the label, leaving just the spinning icon.
        binding.tvMessage.setVisibility(if (message.isNullOrEmpty()) View.GONE else View.VISIBLE)
    }

    override fun getDefaultHeight(): Int {
        // Width and height are both 120dp, so the dialog is square.
        return 120f.dp2px()
    }

    override fun getDefaultWidth(): Int {
        return 120f.dp2px()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_hbl_loading_dialog
    }

    /**
     * Outside taps do not close the dialog, but the back key still closes it through onBackPressed
     * below.
     */
    override fun isDefaultCancelable(): Boolean {
        return false
    }

    override fun onBackPressed() {
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        rotateAnimator?.cancel()
    }

    override fun onShow(dialog: DialogInterface?) {
        super.onShow(dialog)
        rotateAnimator?.start()
    }

    override fun onViewCreated() {
        // One full turn every 1.5 seconds at constant speed, restarting from 0 degrees each time
        // and repeating until cancelled.
        rotateAnimator = ObjectAnimator.ofFloat(binding.vIcon, "rotation", 0f, 360f).also {
            it.duration = 1500
            it.interpolator = LinearInterpolator()
            it.repeatMode = ObjectAnimator.RESTART
            it.repeatCount = ObjectAnimator.INFINITE
        }
    }
}
