/*
 * Parses the bridge payload into picture-search routing data and hands it, with the current
 * activity, to the router to open the picture search page.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bean.PicSearchRouterData
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.utils.JsonUtils

/**
 * 该方法用于跳转以图搜索页面
 */
class JsJumpPicSearchProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        val data = JsonUtils.parseJson(jsBean.payload, PicSearchRouterData::class.java)
        IntentRouter.openPicSearch(activity, data)
    }
}
