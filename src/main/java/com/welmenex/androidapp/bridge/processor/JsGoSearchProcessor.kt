/*
 * Opens SearchActivity after an H5 search tap, passing the payload's bid, source path, an optional
 * hint query and URL, and a flag that is true only when fromScene equals 1.
 */
package com.welmenex.androidapp.bridge.processor

import android.content.Intent
import com.welmenex.androidapp.bean.JSQuickQueryInfo
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bean.JsPreSearch
import com.welmenex.androidapp.module.search.view.SearchActivity
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.utils.JsonUtils

/** 点击搜索区域 */
class JsGoSearchProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        // A payload that cannot be parsed is dropped silently, and JS gets no reply.
        val jsPreSearch = JsonUtils.fromJson(jsBean.payload, JsPreSearch::class.java) ?: return
        val intent = Intent(activity, SearchActivity::class.java)
        intent.putExtra("search_bid", jsPreSearch.bid)
        intent.putExtra("sourcePath", jsPreSearch.sourcePath)
        val quickQueryInfo: JSQuickQueryInfo? = jsPreSearch.quickQueryInfo
        // Without quickQueryInfo, the two hint extras are left unset.
        if (quickQueryInfo != null) {
            intent.putExtra("search_hint", quickQueryInfo.query)
            intent.putExtra("search_hint_url", quickQueryInfo.targetUrl)
        }
        intent.putExtra("from_h5_sec_kill", jsPreSearch.fromScene == 1)
        IntentRouter.startIntent(activity, intent, null)
    }
}
