/*
 * Parses the page-duration payload from the web page and stores it on the web host, together with
 * page-view parameters built from its sensorsKey; a payload that fails to parse or has an empty
 * key clears both.
 */
package com.welmenex.androidapp.bridge.processor

import android.text.TextUtils
import com.welmenex.androidapp.bean.JsPageViewDurationBean
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.module.statistics.UmStatUtil
import com.welmenex.androidapp.utils.JsonUtils

class JsPageDurationReportProcessor: JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        val durationBean = JsonUtils.fromJson(jsBean.payload, JsPageViewDurationBean::class.java)
        // Both fields are set or cleared together, so the host never keeps an earlier page's
        // duration bean next to parameters built for a different key.
        if (durationBean == null || TextUtils.isEmpty(durationBean.sensorsKey)) {
            proxy.webHost.pageDurationBean = null
            proxy.webHost.pageViewParams = null
        } else {
            proxy.webHost.pageDurationBean = durationBean
            proxy.webHost.pageViewParams = UmStatUtil.buildPageViewParams(durationBean.sensorsKey)
        }
    }
}
