/*
 * Parses a JsShareBean from the payload and, through post, has ShareHelper share it as a mini
 * program; a payload that fails to parse is dropped silently and no callback is sent.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bean.JsShareBean
import com.welmenex.androidapp.share.ShareHelper
import com.welmenex.androidapp.utils.JsonUtils

/**
 * 分享朋友链接
 */
class JsShareFriendLinkProcessor : JsBaseProcessor() {

    private fun shareFriendLink(shareBean: JsShareBean) {
        ShareHelper(activity, true, shareBean).shareMiniProgram()
    }

    override fun onProcess(jsBean: JsPlumBean) {
        JsonUtils.fromJson(jsBean.payload, JsShareBean::class.java)?.let { shareBean ->
            post { shareFriendLink(shareBean) }
        }
    }
}
