/*
 * Opens the product page in snapshot mode from a URL sent by the page. Query parameters of that
 * URL fill the ProductInfoRouterData fields, the animation and sAInfo come from the parsed payload
 * itself, and IntentRouter then opens the page.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsJumpBean
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bean.ProductInfoRouterData
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.utils.JsonUtils
import com.welmenex.androidapp.utils.UrlUtils

/**
 * 跳转到商品快照处理器
 */
class JsJumpDealSnapshot : JsBaseProcessor() {

    override fun onProcess(jsBean: JsPlumBean) {
        val bean = JsonUtils.fromJson(jsBean.payload, JsJumpBean::class.java)
        // Returns without any callback when parseUri yields null; a failed payload parse hands it
        // a null url.
        val uri = UrlUtils.parseUri(bean?.url) ?: return
        val data = ProductInfoRouterData()
        data.isSnapshotMode = true
        // getQueryParameter gives null for an absent key, so a URL carrying only oid and id sets
        // just snapshotOrderId and productId.
        data.snapshotOrderId = uri.getQueryParameter("oid")
        data.snapshotOrderItemId = uri.getQueryParameter("order_item_id")
        data.productId = uri.getQueryParameter("id")
        data.vfm = uri.getQueryParameter("vfm")
        data.sid = uri.getQueryParameter("sid")
        data.viewFrom = uri.getQueryParameter("viewfrom")
        data.sourcePath = uri.getQueryParameter("sourcePath")
        data.sourceSubPath = uri.getQueryParameter("sourceSubPath")
        data.trackId = uri.getQueryParameter("track_id")
        data.productType = uri.getQueryParameter("type")
        data.productS = uri.getQueryParameter("s")
        // listSort is always empty here rather than read from the URL.
        data.listSort = ""
        data.bannerTag = uri.getQueryParameter("imageGuide")
        data.animationStyle = bean?.animation
        data.saData = bean?.sAInfo
        data.haveTalk = uri.getQueryParameter("haveTalk")
        IntentRouter.openProductInfo(activity, data, null)
    }
}
