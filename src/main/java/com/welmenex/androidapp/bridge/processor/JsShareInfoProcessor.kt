/*
 * Dispatches a JS share request by its shareType. The payload is parsed into a JsShareBean, the
 * work is deferred through post, and h5SharePub picks one ShareHelper method; nothing is reported
 * back to JS.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bean.JsShareBean
import com.welmenex.androidapp.share.ShareHelper
import com.welmenex.androidapp.utils.JsonUtils

/**
 * 分享能力代理类
 */
class JsShareInfoProcessor : JsBaseProcessor() {

    private fun h5SharePub(bean: JsShareBean) {
        val shareType = bean.shareType
        if (shareType.isNullOrEmpty()) return
        val shareHelper = ShareHelper(activity, true, bean)
        // Codes "0" to "4" map to mini program, moments image, moments web page, friend image and
        // friend web page; any other code does nothing.
        when (shareType) {
            "0" -> shareHelper.shareMiniProgram()
            "1" -> shareHelper.shareImageToMoments()
            "2" -> shareHelper.shareWebPageToMoments()
            "3" -> shareHelper.shareImageToFriend()
            "4" -> shareHelper.shareWebPageToFriend()
            else -> {}
        }
    }

    private fun runShareInfo(shareBean: JsShareBean) {
        h5SharePub(shareBean)
    }

    override fun onProcess(jsBean: JsPlumBean) {
        JsonUtils.fromJson(jsBean.payload, JsShareBean::class.java)?.let { bean ->
            post { runShareInfo(bean) }
        }
    }
}
