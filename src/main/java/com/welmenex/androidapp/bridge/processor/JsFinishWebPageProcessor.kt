/*
 * Closes the hosting activity for an H5 bridge call, replacing the exit transition with a
 * slide-right-out animation.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.R
import com.welmenex.androidapp.bean.JsPlumBean

/**
 * 该方法用于结束当前H5页面
 *
 */
class JsFinishWebPageProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        activity?.finish()
        activity?.overridePendingTransition(0, R.anim.base_slide_right_out)
    }
}
