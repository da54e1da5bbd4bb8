/*
 * Keeps one lazily created HblLoadingDialog for the given Activity and runs both show and dismiss
 * inside runOnUiThread, so later show calls reuse that same dialog.
 */
package com.ralsavex.welmenex.module.widget.loading

import android.app.Activity
import android.graphics.Color
import com.ralsavex.welmenex.module.core.ext.runOnUiThread
import com.ralsavex.welmenex.module.widget.dialog.HblLoadingDialog

/**
 * 加载对话框工具类，方便统一管理对话框
 */
class HblLoading(val act: Activity) {
    private var dialog: HblLoadingDialog? = null


    fun dismiss() {
        runOnUiThread {
            dialog?.dismiss()
        }
    }

    @JvmOverloads
    fun show(message: String? = "", cancelable: Boolean = false) {
        runOnUiThread {
            dialog = dialog ?: HblLoadingDialog(act)
            // Dismissing before reconfiguring means a repeated show call refreshes the existing
            // dialog instead of opening a second one.
            dialog?.dismiss()
            dialog?.setMessage(message)
            dialog?.setCancelable(cancelable)
            dialog?.setCanceledOnTouchOutside(cancelable)
            // Dim amount and background are set only in the created callback, leaving the dialog
            // undimmed and transparent.
            dialog?.setOnCreatedListener {
                dialog?.setDimAmount(0F)
                dialog?.setBackgroundColor(Color.TRANSPARENT)
            }
            dialog?.show()
        }
    }
}
