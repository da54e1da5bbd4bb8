/*
 * Second consent dialog. When created, it fills the base dialog's title, HTML body and button
 * labels. Each button dismisses the dialog, then passes true (agree) or false (deny) to the
 * listener it was shown with.
 */
package com.welmenex.androidapp.module.privacy

import android.app.Activity
import com.welmenex.androidapp.databinding.DialogPrivacyBinding
import com.welmenex.androidapp.utils.UrlUtils
import com.ralsavex.welmenex.module.core.ext.toHtml

class RequiredPrivacyDialog(act: Activity) : PrivacyDialog(act) {

    override fun onAgreed() {
        dismiss()
        onAgreeListener.invoke(true)
    }

    override fun onDenied() {
        dismiss()
        onAgreeListener.invoke(false)
    }

    override fun onViewCreated() {
        super.onViewCreated()
        setTitle("点击同意方可体验完整功能")
        setContent(content = buildInContent.toHtml())
        (getBinding() as DialogPrivacyBinding).btnDenied.text = "暂不同意"
        (getBinding() as DialogPrivacyBinding).btnAgreed.text = "同意并继续"
    }

    companion object {
        /**
         * Built on first access and then kept, so the link holds whatever the home URL was at that
         * moment.
         */
        private val buildInContent by lazy {
            "我们充分尊重并保护您的隐私，关于我们需收集、处理的必要信息可查看<a href='${UrlUtils.getWebHomeUrl()}'>《优品汇隐私政策》</a>。若您不同意隐私政策，我们将无法正常提供网络购物基本功能"
        }

    }

}
