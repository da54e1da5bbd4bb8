/*
 * Tracks how long each product card in a list stays on screen and sends those intervals as one
 * JSON log when the page pauses. onItemAttached opens an interval on a per-position record,
 * onItemDetached closes it, onLifecyclePaused closes every visible card's interval, reports and
 * clears, and onLifecycleResumed reopens intervals for cards still shown. The same record object
 * can sit in both maps, keyed by adapter position.
 */
package com.welmenex.retrofit

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.welmenex.androidapp.bean.ListReportBean
import com.welmenex.androidapp.bean.ListReportTimeBean
import com.welmenex.androidapp.bean.ProductListBean
import com.welmenex.androidapp.utils.ScreenUtils
import com.welmenex.retrofit.callback.HttpResult
import com.welmenex.retrofit.callback.ResultSub
import com.welmenex.retrofit.exception.NetException
import com.ralsavex.welmenex.module.logger.AppLogger
import rx.schedulers.Schedulers

/**
 * 记录列表商品卡的展示时长，页面暂停时统一上报。
 */
class JmReportManager {

    private var vfm: String? = null
    private var sid: String? = null
    private var listSort: String? = null
    /**
     * Positions currently on screen, each with an open last interval.
     */
    private val shownItemMap = HashMap<Int, ListReportBean>()
    /**
     * Every record touched since the last report; cleared on each pause.
     */
    private val cachedItemMap = HashMap<Int, ListReportBean>()

    /**
     * Null arguments become empty strings, so the report always sends these three fields as
     * strings.
     */
    fun setExtraParams(vfm: String?, sid: String?, listSort: String? = "") {
        this.vfm = vfm ?: ""
        this.sid = sid ?: ""
        this.listSort = listSort ?: ""
    }

    fun onItemAttached(position: Int, bean: ProductListBean?) {
        if (position < 0 || bean == null) return
        // A card scrolled out and back before a pause reuses its record, so it gains a second
        // interval in the same timeArray rather than a new entry.
        var itemBean = cachedItemMap[position]
        if (itemBean == null) {
            itemBean = ListReportBean()
            itemBean.id = bean.id
            itemBean.position = position
            itemBean.ab_info = bean.ab_info
            itemBean.discount_tag = bean.discount_tag
            cachedItemMap[position] = itemBean
        }
        itemBean.timeArray.add(ListReportTimeBean().apply {
            joinTime = System.currentTimeMillis()
        })
        shownItemMap[position] = itemBean
    }

    fun onItemDetached(position: Int, bean: ProductListBean?) {
        if (position < 0 || bean == null) return
        // A detach with no visible record is ignored, so there is no interval to close.
        val itemBean = shownItemMap[position] ?: return
        // 进 item 的时候一定会在 array 的最后一个添加 time
        itemBean.timeArray.lastOrNull()?.outTime = System.currentTimeMillis()
        shownItemMap.remove(position)
    }

    fun onLifecyclePaused() {
        for (itemBean in shownItemMap.values) {
            itemBean.timeArray.lastOrNull()?.outTime = System.currentTimeMillis()
        }
        // After a pause, cachedItemMap is emptied while shownItemMap keeps visible cards. Without
        // this merge, a card that stays visible through pause, resume and pause again would be
        // left out of the second report.
        cachedItemMap.putAll(shownItemMap)
        reportTimeRecords()
        // 上报完清理所有时间
        cachedItemMap.values.forEach { it.timeArray.clear() }
        cachedItemMap.clear()
    }

    fun onLifecycleResumed() {
        // 重新 add 一个 time
        for (itemBean in shownItemMap.values) {
            // Items that stayed visible across pause get a fresh interval here; without it their
            // next detach or pause would have no open interval to close.
            itemBean.timeArray.add(ListReportTimeBean().apply {
                joinTime = System.currentTimeMillis()
            })
        }
    }

    private fun reportTimeRecords() {
        val map = JSONObject()
        try {
            map["source"] = ScreenUtils.getSource()
            map["vfm"] = vfm
            map["sid"] = sid
            map["list_sort"] = listSort
            val itemArray = JSONArray()
            map["item_action"] = itemArray
            for (itemBean in cachedItemMap.values) {
                val timeArray = JSONArray()
                // An interval is kept only if it is closed and lasts more than 500 ms. For
                // example, join 1000 and out 1400 is dropped, while out 1600 is kept.
                val filterList = itemBean.timeArray.filter {
                    it.joinTime > 0 && it.outTime > 0
                }.filter {
                    (it.outTime - it.joinTime) > 500
                }
                if (filterList.isEmpty()) continue
                for (time in filterList) {
                    val timeItem = JSONObject()
                    timeItem["joinTime"] = time.joinTime
                    timeItem["outTime"] = time.outTime
                    timeArray.add(timeItem)
                }
                val item = JSONObject()
                item["id"] = itemBean.id
                item["position"] = itemBean.position
                item["ab_info"] = itemBean.ab_info
                item["discount_tag"] = itemBean.discount_tag
                item["timeArray"] = timeArray
                itemArray.add(item)
            }
            // When no card qualifies, no request is sent.
            if (itemArray.isEmpty()) {
                return
            }
        } catch (e: Exception) {
            // If building the map throws, the error is logged and the request below still goes out
            // with whatever fields were already set.
            AppLogger.error("", "上报商品卡时长异常: {0}", e)
        }
        // 开始上报
        RetrofitClientManager.getReportApi().recordLog(map)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(object : ResultSub<String?>() {

                    // The response is ignored and nothing retries; a failure only logs a warning.
                    override fun onSuccess(result: HttpResult<String?>?) {
                        // 啥也不做
                    }

                    override fun onFiled(e: NetException?) {
                        AppLogger.warn("", "上报购物车时间失败")
                    }

                })

    }

}
