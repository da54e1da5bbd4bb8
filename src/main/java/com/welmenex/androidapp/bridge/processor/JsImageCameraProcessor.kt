/*
 * Opens the image camera through IntentRouter, using router data parsed from the payload by
 * safeToObject.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.ImageCameraRouterData
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.router.IntentRouter
import com.ralsavex.welmenex.module.core.ext.safeToObject

/**
 * 功能：H5 打开相机
 */
class JsImageCameraProcessor : JsBaseProcessor() {

    override fun onProcess(jsBean: JsPlumBean) {
        // 解析入参
        val routerData = jsBean.payload.safeToObject(
            ImageCameraRouterData::class.java
        )

        // A null parse ends the request with no reply to the page.
        if (routerData == null) return

        IntentRouter.openImageCamera(activity, routerData, null)
    }

}
