/*
 * Toggles swipe-back on the hosting NomalActivity from the page's isAuto flag.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.activity.NomalActivity
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bean.JsSetPageSlideBean
import com.welmenex.androidapp.utils.JsonUtils

class JsSetPageSlideProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        val bean = JsonUtils.fromJson(jsBean.payload, JsSetPageSlideBean::class.java) ?: return
        // When isAuto is true, swipe-back is disabled; when it is false, it is enabled. Other
        // hosts and unparsable payloads change nothing.
        if(this.activity is NomalActivity) {
            (this.activity as NomalActivity).setSwipeBackEnable(!bean.isAuto)
        }
    }
}
