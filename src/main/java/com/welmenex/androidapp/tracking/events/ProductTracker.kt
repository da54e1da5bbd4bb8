/*
 * Merges the caller's params with the non-null source path, track id and source type into one map
 * and sends it as a sellerPageView event. These three keys overwrite any equal keys that came from
 * params.
 */
package com.welmenex.androidapp.tracking.events

import com.welmenex.androidapp.module.statistics.tracker.SensorsTracker

/**
 * 卖家页浏览埋点
 */
object ProductTracker {

    /** 卖闲置页浏览: 路由参数与来源一起上报 */
    @JvmStatic
    fun trackSellerPage(sourcePath: String?, trackId: String?, sourceType: String?, params: Map<String, String>?) {
        val biz = HashMap<String, String>()
        params?.let { biz.putAll(it) }
        sourcePath?.let { biz["sourcePath"] = it }
        trackId?.let { biz["track_id"] = it }
        sourceType?.let { biz["sourceType"] = it }
        SensorsTracker.trackBiz("sellerPageView", biz)
    }
}
