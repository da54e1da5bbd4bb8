/*
 * Base for a two-button consent dialog built from a data-binding layout. The constructor inflates
 * the layout, blocks cancelling and calls onViewCreated, which wires the agree and deny buttons to
 * the abstract onAgreed and onDenied and makes links tappable. Callers fill the texts, then call
 * show(listener); subclasses report the outcome through onAgreeListener.
 */
package com.welmenex.androidapp.module.privacy

import android.app.Activity
import android.app.Dialog
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import com.ralsavex.welmenex.module.core.utils.DialogMgr
import com.welmenex.androidapp.databinding.DialogPrivacyBinding

/**
 * 隐私协议弹窗基类：标题、正文（含链接）、底部说明，以及同意/拒绝两个按钮。
 * Back and outside taps do not close it, so only the two buttons end it. Shown and closed, it is registered in DialogMgr
 * (as BaseDialog), where a page's closePopupWindow finds it.
 */
abstract class PrivacyDialog(private val act: Activity) : Dialog(act) {

    @JvmField
    protected val binding: DialogPrivacyBinding = DialogPrivacyBinding.inflate(LayoutInflater.from(act))

    /**
     * 同意结果回调，true 为同意
     */
    protected var onAgreeListener: (Boolean) -> Unit = {}

    /**
     * Kotlin runs initializers in declaration order, so binding and onAgreeListener exist here.
     * onViewCreated runs inside the base constructor, before subclass properties are initialized,
     * so overrides must not read them.
     */
    init {
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setOnShowListener { DialogMgr.markShowing(act, this) }
        onViewCreated()
    }

    override fun onStop() {
        super.onStop()
        DialogMgr.markClosed(act, this)
    }

    open fun onViewCreated() {
        binding.btnAgreed.setOnClickListener { onAgreed() }
        binding.btnDenied.setOnClickListener { onDenied() }
        // Without LinkMovementMethod, clickable spans in these two texts would not react to taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvBottomTips.movementMethod = LinkMovementMethod.getInstance()
    }

    abstract fun onAgreed()

    abstract fun onDenied()

    fun getActivity(): Activity = act

    fun getBinding(): ViewDataBinding = binding

    override fun setTitle(title: CharSequence?) {
        binding.tvTitle.text = title
    }

    fun setContent(content: CharSequence?) {
        binding.tvContent.text = content
    }

    fun setBottomText(text: CharSequence?) {
        binding.tvBottomTips.text = text
    }

    /**
     * 弹出对话框，结果交给 listener
     */
    fun show(listener: (Boolean) -> Unit) {
        // Stored before show() so the listener is in place once the buttons can be tapped; a later
        // call replaces it.
        onAgreeListener = listener
        show()
    }

    /**
     * Shows the dialog as well, through show(listener).
     */
    fun setOnResultListener(listener: (Boolean) -> Unit) = show(listener)
}
