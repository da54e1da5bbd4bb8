/*
 * Shows the privacy-upgrade form of PrivacyDialog for a JS popup, filled from the bean's
 * privacyUpgrade extra. The callback saved in show later gets accept or reject after the dialog
 * dismisses itself.
 */
package com.welmenex.androidapp.module.privacy

import android.app.Activity
import android.view.View
import com.welmenex.androidapp.bean.JsPopupWindowBean
import com.welmenex.androidapp.module.homepage.IJsPopupDialog
import com.ralsavex.welmenex.module.core.ext.toHtml
import rx.functions.Action1

class UpgradePrivacyDialog(activity: Activity) : PrivacyDialog(activity), IJsPopupDialog {

    private var callback: Action1<String>? = null

    override fun onAgreed() {
        // Dismissal precedes the callback, so the caller acts on a closed dialog.
        dismiss()
        callback?.call(CALLBACK_ACCEPT)
    }

    override fun onDenied() {
        dismiss()
        callback?.call(CALLBACK_REJECT)
    }

    override fun show(bean: JsPopupWindowBean?, callback: Action1<String>?) {
        this.callback = callback
        val privacyUpgrade = bean?.extra?.privacyUpgrade
        // A null bean, extra or privacyUpgrade leaves the dialog hidden, but the callback is still
        // stored.
        privacyUpgrade?.let {
            super.show()
            val list = it.list
            setTitle(it.title)
            setContent(it.content)
            if (list.isNullOrEmpty()) {
                binding.tvBottomTips.visibility = View.GONE
            } else {
                binding.tvBottomTips.visibility = View.VISIBLE

                // Only items with text become links, joined after the prefix
                val bottomText =
                    it.list?.filter {
                        !it.text.isNullOrEmpty()
                    }?.joinTo(StringBuffer(), "与", "详细内容查看", "") { item ->
                        buildLinkText(item.text, item.link)
                    }.toString()
                setBottomText(bottomText.toHtml())
            }
        }
    }

    companion object {
        private const val CALLBACK_ACCEPT = "accept"
        private const val CALLBACK_REJECT = "reject"
    }

}
