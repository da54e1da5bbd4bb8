/*
 * Parses a scroll-state payload and, when the proxy's fragment is an H5 base fragment, passes its
 * isShowing flag to that fragment's onLoadingChanged.
 */
package com.welmenex.androidapp.bridge.processor

import androidx.fragment.app.Fragment
import com.welmenex.androidapp.bean.JsOnScrollViewState
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.module.h5.BaseH5Fm
import com.welmenex.androidapp.utils.JsonUtils

/**
 * 该方法用于页面滚动开始或停止时回调，通知页面滚动状态。
 */
class JsScrollViewStateChangedProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        val jsOnScrollViewState =
            JsonUtils.parseJson(jsBean.payload, JsOnScrollViewState::class.java) ?: return
        val activity: Fragment? = proxy.getFragment()
        if (activity is BaseH5Fm) {
            activity.onLoadingChanged(jsOnScrollViewState.isShowing)
        }
    }
}
