/*
 * Parses a JsShareBean from the payload and, through post, has ShareHelper share its image with
 * shareImageToFriend; a payload that fails to parse is dropped and nothing is sent back.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bean.JsShareBean
import com.welmenex.androidapp.share.ShareHelper
import com.welmenex.androidapp.utils.JsonUtils

/**
 * 分享朋友圈图片
 */
class JsShareCircleImgProcessor : JsBaseProcessor() {

    private fun shareCircleImg(bean: JsShareBean) {
        ShareHelper(activity, true, bean).shareImageToFriend()
    }

    override fun onProcess(jsBean: JsPlumBean) {
        JsonUtils.fromJson(jsBean.payload, JsShareBean::class.java)?.let { bean ->
            post { shareCircleImg(bean) }
        }
    }
}
