/*
 * Answers a JS request for host-side local data by parsing the payload into a JsLocalBean. For the
 * type "selectedProducts" it wraps the cart's selected products in a JsAddCartBean and, through
 * post, sends it as JSON to the callback named inside the payload (call_back_func), not to the
 * request's own callback.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsAddCartBean
import com.welmenex.androidapp.bean.JsLocalBean
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.module.cart.CartManager
import com.welmenex.androidapp.utils.JsonUtils

/**
 * 功能：支持JS获取宿主本地数据
 */
class JsGetLocalDataProcessor : JsBaseProcessor() {

    private fun replyCartProducts(
        bean: JsLocalBean,
        addCartBean: JsAddCartBean
    ) {
        proxy.sendCallback(bean.call_back_func, JsonUtils.toJson(addCartBean))
    }

    override fun onProcess(jsBean: JsPlumBean) {
        // A payload that fails to parse, or any other type, gets no reply at all.
        JsonUtils.fromJson(jsBean.payload, JsLocalBean::class.java)?.let { bean ->
            if (bean.type == "selectedProducts") {
                val data = CartManager.getSelectedProducts()
                val addCartBean = JsAddCartBean()
                addCartBean.selectedProducts = data.toTypedArray()
                post { replyCartProducts(bean, addCartBean) }
            }
        }
    }
}
