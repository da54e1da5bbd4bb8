/*
 * Shows app toasts in three styles: plain text, success and warning, the last two with an icon.
 * All public entry points go through showTyped, which first cancels any shown toast and then, on
 * the UI thread, lazily builds one shared Toast with an inflated custom layout. It reuses that
 * toast until cancel drops it, so the next show inflates a fresh view. Icon types use a square
 * content box and text uses wrap-content.
 */
package com.ralsavex.welmenex.module.widget.toast

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.UiThread
import coil.load
import com.ralsavex.welmenex.module.core.Host
import com.ralsavex.welmenex.module.core.ext.dp2px
import com.ralsavex.welmenex.module.core.ext.setGone
import com.ralsavex.welmenex.module.core.ext.runOnUiThread
import com.ralsavex.welmenex.module.core.ext.setVisible
import com.ralsavex.welmenex.module.core.utils.DimenUtils
import com.ralsavex.welmenex.module.widget.R
import com.ralsavex.welmenex.module.widget.databinding.LayoutHblToastBinding

/**
 * Toast 封装
 */
object HblToast {

    /**
     * Assigned only in initToast, so every read comes after that call; reading it earlier would
     * throw.
     */
    private lateinit var binding: LayoutHblToastBinding

    /**
     * Null means nothing is built yet or the toast was cancelled.
     */
    private var sharedToast: Toast? = null

    private fun initToast() {
        if (sharedToast != null) return

        val context = Host.getContext()
        val inflater = LayoutInflater.from(context)
        binding = LayoutHblToastBinding.inflate(inflater, null, false)
        sharedToast = Toast(context).also { toast ->
            toast.view = binding.root
            // Stretches across the screen and lifts the toast by half the status bar height; a 48
            // px bar gives a y offset of -24.
            toast.setGravity(Gravity.FILL_HORIZONTAL, 0, -DimenUtils.getStatusBarHeight() / 2)
        }
    }

    @JvmStatic
    fun cancel() {
        runOnUiThread {
            if (sharedToast != null) {
                sharedToast?.cancel()
                // Clearing the reference makes initToast rebuild both the toast and its binding.
                sharedToast = null
            }
        }
    }

    @JvmStatic
    fun show(msg: String?) {
        showTyped(msg, Type.TEXT, true)
    }

    @JvmStatic
    fun showText(msg: String? = "", short: Boolean = true) = showTyped(msg, Type.TEXT, short)

    @JvmStatic
    fun showSuccess(msg: String? = "", short: Boolean = true) = showTyped(msg, Type.SUCCESS, short)

    @JvmStatic
    fun showWarning(msg: String? = "", short: Boolean = true) = showTyped(msg, Type.WARNING, short)

    @JvmStatic
    @UiThread
    private fun showTyped(msg: String? = "", type: Type? = Type.TEXT, short: Boolean = true) {
        // 先清空之前的
        cancel()
        runOnUiThread {
            initToast()

            var size: Int
            // A null type falls into the else branch and shows like TEXT.
            when (type) {
                Type.SUCCESS -> {
                    binding.vIcon.setVisible()
                    binding.vIcon.load(R.mipmap.ic_hbl_toast_success)
                    size = 120f.dp2px()
                }
                Type.WARNING -> {
                    binding.vIcon.setVisible()
                    binding.vIcon.load(R.mipmap.ic_hbl_toast_warning)
                    size = 120f.dp2px()
                }
                else -> {
                    binding.vIcon.setGone()
                    size = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            binding.tvMessage.text = msg
            sharedToast?.duration = if (short) Toast.LENGTH_SHORT else Toast.LENGTH_LONG
            // The size is set after show, and anything thrown here is logged instead of crashing
            // the caller.
            try {
                sharedToast?.show()
                binding.vContent.layoutParams?.apply {
                    width = size
                    height = size
                }
            } catch (e: Throwable) {
                Host.logError("HblToast", e.message)
            }
        }
    }


    /** 提示类型：纯文字、成功、警告（后两者带图标） */
    enum class Type {
        TEXT,
        SUCCESS,
        WARNING
    }
}
