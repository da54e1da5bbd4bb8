package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsPlumBean

/**
 * Served by JsImageCameraProcessor.
 */
class JsTakePictureProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        JsImageCameraProcessor().process(jsBean, activity, proxy)
    }
}
