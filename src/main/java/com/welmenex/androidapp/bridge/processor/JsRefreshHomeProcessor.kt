/*
 * Posts a home-refresh event when H5 reports a theme version that differs from UrlConstants.C.
 */
package com.welmenex.androidapp.bridge.processor

import android.text.TextUtils
import com.welmenex.androidapp.bean.EventRefreshHome
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bridge.bean.JsRefreshHomeData
import com.welmenex.androidapp.router.UrlConstants
import com.welmenex.androidapp.utils.EventBusUtils
import com.welmenex.androidapp.utils.JsonUtils

/** H5刷新——刷新首页 */
class JsRefreshHomeProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        val jsRefreshHome = JsonUtils.fromJson(jsBean.payload, JsRefreshHomeData::class.java) ?: return
        val C = UrlConstants.C
        val themeVersion = jsRefreshHome.themeVersion // H5返回的版本号
        // 版本号与本地不一致时刷新首页
        if (!TextUtils.isEmpty(themeVersion)) {
            if (!TextUtils.equals(themeVersion, C)) {
                EventBusUtils.postSafely(EventRefreshHome.create("JSB桥"))
            }
        }
    }

}
