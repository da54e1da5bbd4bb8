/*
 * Opens the seller dialog for the seller named in the payload and, when the payload asks for it,
 * closes the current web page. onProcess builds SellerRouterData from the payload and posts the
 * work, so the dialog and the close run later, not inside the bridge call itself.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.activity.PlumActivity
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bean.SellerRouterData
import com.welmenex.androidapp.bean.TrackSellerBean
import com.welmenex.androidapp.module.homepage.CenterFragment
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.utils.JsonUtils

/***
 * 打开卖家介绍弹窗
 */
class JsGoSellerIntroNewProcessor : JsBaseProcessor() {
    companion object {
        /**
         * The dialog is requested before any finish, from the activity that may be about to close;
         * the finish and the switch call happen only when isCloseWeb is set.
         */
        private fun openSellerAndClose(
            processor: JsGoSellerIntroNewProcessor,
            params: SellerRouterData?,
            trackSellerBean: TrackSellerBean
        ) {
            IntentRouter.openSellerDialog(processor.activity, params, null)
            if (trackSellerBean.isCloseWeb) {
                // 关闭当前页面
                processor.finishIfNotHome()
                CenterFragment.handleJsSwitch("")
            }
        }
    }

    override fun onProcess(jsBean: JsPlumBean) {
        val trackSellerBean = JsonUtils.fromJson(jsBean.getPayload(), TrackSellerBean::class.java)
        if (trackSellerBean == null) {
            return
        }
        val params = SellerRouterData()
        params.sourcePath = trackSellerBean.getSourcePath()
        params.sourceSubPath = trackSellerBean.getSourceSubPath()
        params.sellerSid = trackSellerBean.seller_sid
        post {
            openSellerAndClose(this@JsGoSellerIntroNewProcessor, params, trackSellerBean)
        }
    }

    private fun finishIfNotHome() {
        val curActivity = activity
        // A null activity or a PlumActivity is left open; any other activity is finished.
        if (curActivity != null && curActivity !is PlumActivity) {
            curActivity.finish()
        }
    }
}
