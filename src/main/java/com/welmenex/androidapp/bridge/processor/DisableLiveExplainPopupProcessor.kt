package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.activity.FadeInH5Activity
import com.welmenex.androidapp.activity.NomalActivity
import com.welmenex.androidapp.bean.JsPlumBean

/**
 * The H5 page asks that the live-explain popup is not shown over it.
 */
class DisableLiveExplainPopupProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        (activity as? NomalActivity)?.setLiveExplainPopupDisabled(true)
        (activity as? FadeInH5Activity)?.setLiveExplainPopupDisabled(true)
        onSuccess()
    }
}
