/*
 * First consent dialog. When created, it sets a title and an HTML body that links two web pages.
 * Agreeing dismisses it and passes true to the listener. Declining never reports false from here;
 * the decision is handed to RequiredPrivacyDialog, which reports the final answer.
 */
package com.welmenex.androidapp.module.privacy

import android.app.Activity
import com.welmenex.androidapp.utils.UrlUtils
import com.ralsavex.welmenex.module.core.ext.toHtml

class SplashPrivacyDialog(activity: Activity) : PrivacyDialog(activity) {

    override fun onAgreed() {
        dismiss()
        onAgreeListener.invoke(true)
    }

    override fun onDenied() {
        dismiss()
        // Declining the first dialog shows the follow-up dialog with the same listener
        RequiredPrivacyDialog(getActivity()).show(onAgreeListener)
    }

    override fun onViewCreated() {
        super.onViewCreated()
        setTitle("用户协议与隐私政策")
        setContent(content = buildInContent.toHtml())
    }

    companion object {
        /**
         * trimIndent removes the indentation the raw string's lines have in common. Line breaks
         * come from the br tags once the text goes through toHtml. Both URLs are read only once,
         * on first use of this lazy value.
         */
        private val buildInContent by lazy {
            """
感谢您对优品汇一直以来的信任！<br>
我们依照最新的监管要求更新了优品汇<a href='${UrlUtils.getWebRootUrl()}'>《优品汇用户协议》</a>与<a href='${UrlUtils.getWebHomeUrl()}'>《优品汇隐私政策》</a>，特向您说明如下：<br>
1. 为向您提供交易相关基本功能，我们会收集、使用必要信息；<br>
2. 基于您的明示授权，我们可能会获取您的位置（为您提供附近的商品、优惠等）、设备ID（为您更好地提供搜索、推荐等服务）等信息，您有权拒绝或取消授权；<br>
3. 基于您的明示授权，我们可能会获取您的MAC地址、WIFI的BSSID信息（为您提供个性化、安全等服务）信息，您有权拒绝或取消授权；<br>
4. 我们可能会读取软件安装列表 (用以识别是否已安装开店宝和优品汇APP，实现两个应用之间的正常业务交互)；<br>
5. 我们会采取业界先进的安全措施保护您的信息安全；<br>
6. 未经您的同意，我们不会从第三方处获取、共享或是向其提供您的信息；<br>
7. 您可以查询、更正、删除您的个人信息，我们也提供账户注销的渠道。
        """.trimIndent()
        }
    }
}
