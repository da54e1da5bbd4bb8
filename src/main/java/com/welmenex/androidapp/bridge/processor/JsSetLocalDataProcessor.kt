package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsAddCartBean
import com.welmenex.androidapp.bean.JsLocalBean
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.module.cart.CartManager
import com.welmenex.androidapp.utils.JsonUtils

/**
 * 功能：支持JS写入宿主本地数据(getLocalData 读取的同一份数据)
 */
class JsSetLocalDataProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        // Only the "selectedProducts" type is stored: the payload's selectedProducts become the
        // cart's selection, which getLocalData answers.
        val bean = JsonUtils.fromJson(jsBean.payload, JsLocalBean::class.java) ?: return
        if (bean.type == "selectedProducts") {
            val data = JsonUtils.fromJson(jsBean.payload, JsAddCartBean::class.java)
            CartManager.saveSelection(data?.selectedProducts.orEmpty().toSet())
            onSuccess()
        }
    }
}
