/*
 * Sets the app badge count through BadgeUtils from the payload's badgeCount; a payload that parses
 * to null leaves the badge unchanged.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bean.JsSetBadgeBean
import com.welmenex.androidapp.utils.BadgeUtils
import com.welmenex.androidapp.utils.JsonUtils

class JsSetBadgeNumProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        JsonUtils.parseJson(jsBean.payload, JsSetBadgeBean::class.java)?.apply {
            BadgeUtils.setBadgeCount(badgeCount)
        }
    }
}
