/*
 * Passes a cart count from the page to native listeners by posting an update event on the event
 * bus.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.EventUpdateCartNum
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bean.ProductinfoCartCountBean
import com.welmenex.androidapp.utils.EventBusUtils
import com.welmenex.androidapp.utils.JsonUtils

/**
 * @Description: 更新购物车数量
 */
class JsUpdateCartNumProcessor : JsBaseProcessor() {

    private fun postCartNumEvent(bean: ProductinfoCartCountBean) {
        EventUpdateCartNum(bean.count).also { EventBusUtils.postSafely(it) }
    }

    override fun onProcess(jsBean: JsPlumBean) {
        val bean = JsonUtils.fromJson(jsBean.payload, ProductinfoCartCountBean::class.java)
            ?: return
        // The event is sent from inside the post block rather than straight from onProcess. If the
        // payload does not parse, nothing is posted.
        post {
            postCartNumEvent(bean)
        }
    }
}
