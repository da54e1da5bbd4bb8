/*
 * Shows or hides the page loading state through the proxy when JS asks, applying the change
 * through post.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bean.JsloadingBean
import com.welmenex.androidapp.utils.JsonUtils

/**
 * 显示/关闭Loading.
 */
class JsToggleLoadingProcessor : JsBaseProcessor() {

    private fun toggleLoading(processor: JsToggleLoadingProcessor, bean: JsloadingBean) {
        // Any nonzero exec shows loading and 0 hides it; for example, exec 2 shows it.
        processor.proxy.setLoadingState(bean.exec != 0)
    }

    override fun onProcess(jsBean: JsPlumBean) {
        // A payload that fails to parse leaves the loading state unchanged.
        val jsloadingBean = JsonUtils.fromJson(jsBean.payload, JsloadingBean::class.java)
            ?: return
        post { toggleLoading(this@JsToggleLoadingProcessor, jsloadingBean) }
    }
}
