/*
 * Saves an image named by a page request into the photo album and reports "1" or "0" to the page's
 * callback function. onProcess parses the payload and posts the save, and SavePicUtils reports the
 * outcome through SaveCallback.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bean.SaveImageToPhotosAlbumBean
import com.welmenex.androidapp.router.UrlConstants
import com.welmenex.androidapp.utils.JsonUtils
import com.welmenex.androidapp.utils.SavePicUtils

class JsSaveImgToAlbumProcessor : JsBaseProcessor() {

    override fun onProcess(jsBean: JsPlumBean) {
        val bean = JsonUtils.fromJson(jsBean.payload, SaveImageToPhotosAlbumBean::class.java)
                ?: return
        post {
            saveImage(bean)
        }
    }

    private fun saveImage(bean: SaveImageToPhotosAlbumBean) {
        val url: String = proxy.webView?.originalUrl ?: ""
        // Saving is not allowed from the cart page
        if (url.contains(UrlConstants.WEBCART_RUL)) {
            // Returns with no callback, so the page receives neither "1" nor "0".
            return
        }
        SavePicUtils(application).savePicture(bean.url, SaveCallback(this, bean))
    }

    /**
     * Holds the processor and bean so either outcome reaches proxy.sendCallback with the bean's
     * call_back_func.
     */
    private class SaveCallback(private val processor: JsSaveImgToAlbumProcessor,
                               private val bean: SaveImageToPhotosAlbumBean) : SavePicUtils.SaveCallback {
        override fun onSuccess() {
            processor.proxy.sendCallback(bean.call_back_func, "1")
        }

        override fun onFailure() {
            processor.proxy.sendCallback(bean.call_back_func, "0")
        }
    }

}
