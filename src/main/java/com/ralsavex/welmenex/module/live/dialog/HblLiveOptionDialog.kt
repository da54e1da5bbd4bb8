/*
 * A fixed-width dialog with a title, content text and up to two buttons, set up through chained
 * setters that each return the dialog. The title and content setters hide their view when given
 * null or empty text. Each button setter attaches a handler that runs the callback and then,
 * unless told otherwise, dismisses the dialog. It then calls adjustButtonStyle, so the button
 * backgrounds match whichever buttons are visible after the most recent button setter.
 */
package com.ralsavex.welmenex.module.live.dialog

import android.app.Activity
import android.view.View
import com.ralsavex.welmenex.module.live.R
import com.ralsavex.welmenex.module.live.databinding.HblLiveOptionDialogBinding
import com.welmenex.androidapp.utils.DensityUtils

class HblLiveOptionDialog(act: Activity) : HblLiveBaseDialog<HblLiveOptionDialogBinding>(act) {

    override val layoutId: Int
        get() = R.layout.hbl_live_option_dialog

    override fun onViewCreated() {

    }

    fun setTitle(title: String?): HblLiveOptionDialog {
        binding.titleText.setText(title)
        binding.titleText.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        return this@HblLiveOptionDialog
    }

    fun setLeftButton(text: String?, onClick: (HblLiveOptionDialog) -> Unit): HblLiveOptionDialog {
        // This short form always dismisses after the callback runs.
        return setLeftButton(text, true, onClick)
    }

    fun setLeftButton(
        text: String?,
        autoDismiss: Boolean,
        onClick: (HblLiveOptionDialog) -> Unit
    ): HblLiveOptionDialog {
        binding.btnLeft.text = text
        binding.btnLeft.setOnClickListener {
            // The callback runs before any dismiss, so it still sees the dialog open.
            onClick.invoke(this)
            if (autoDismiss) dismiss()
        }
        binding.btnLeft.visibility = View.VISIBLE
        // Null or empty text hides the button even though a listener was attached, so
        // adjustButtonStyle treats it as absent.
        binding.btnLeft.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE

        adjustButtonStyle()
        return this@HblLiveOptionDialog
    }

    fun setRightButton(text: String?, onClick: (HblLiveOptionDialog) -> Unit): HblLiveOptionDialog {
        return setRightButton(text, true, onClick)
    }

    fun setRightButton(
        text: String?,
        autoDismiss: Boolean,
        onClick: (HblLiveOptionDialog) -> Unit
    ): HblLiveOptionDialog {
        binding.btnRight.text = text
        binding.btnRight.setOnClickListener {
            onClick.invoke(this)
            if (autoDismiss) dismiss()
        }
        binding.btnRight.visibility = View.VISIBLE
        binding.btnRight.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE

        adjustButtonStyle()
        return this@HblLiveOptionDialog
    }

    fun setContent(content: String?): HblLiveOptionDialog {
        binding.contentText.setText(content)
        binding.contentText.visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE

        return this@HblLiveOptionDialog
    }

    /**
     * 260dp converted to pixels for the current screen density.
     */
    override val defaultWidth: Int
        get() = DensityUtils.dp2px(260f)

    // 根据左右按钮的显示情况切换圆角背景
    private fun adjustButtonStyle() {
        // Reads the visibility set by the button setters. For example, if only setRightButton has
        // run, the right button gets the fully bottom-rounded background. A later setLeftButton
        // switches both buttons to corner-specific backgrounds. A button that becomes hidden keeps
        // whatever background it last had.
        val isLeftButtonVisible = binding.btnLeft.visibility == View.VISIBLE
        val isRightButtonVisible = binding.btnRight.visibility == View.VISIBLE

        if (isLeftButtonVisible && isRightButtonVisible) {
            binding.btnLeft.setBackgroundResource(R.drawable.hbl_live_f7f7f7_bl_radius_10)
            binding.btnRight.setBackgroundResource(R.drawable.hbl_live_f20a0a_br_radius_10)
        } else if (isLeftButtonVisible) {
            binding.btnLeft.setBackgroundResource(R.drawable.hbl_live_f7f7f7_b_radius_10)
        } else if (isRightButtonVisible) {
            binding.btnRight.setBackgroundResource(R.drawable.hbl_live_f20a0a_b_radius_10)
        }
    }

}
