/*
 * Previews media requested by JS. A photo opens PreviewPictrueActivity with the raw payload under
 * "json" and request code 17, with this processor registered as the proxy's result listener.
 * onActivityResult then reads the returned json and sends it to the callback named inside it. A
 * video opens the video player with the payload URL.
 */
package com.welmenex.androidapp.bridge.processor

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bean.PreviewPictrueJsonBean
import com.welmenex.androidapp.bean.VideoPlayRouterData
import com.welmenex.androidapp.module.sellerpictrue.PreviewPictrueActivity
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.utils.JsonUtils

class JsPreviewMediaProcessor : JsBaseProcessor() {
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A result without an intent is ignored, even for request 17.
        intent ?: return
        // 17 must match the code used in startActivityForResult in onProcess; a cancelled result
        // sends no callback.
        if (requestCode == 17 && resultCode == FragmentActivity.RESULT_OK) {
            val json = intent.getStringExtra("json")
            val result = JsonUtils.fromJson(json, PreviewPictrueJsonBean::class.java)
            if (result != null)
                // The callback receives the whole returned json string, not only the parsed
                // fields.
                proxy.sendCallback(result.call_back_func, json)
        }
    }

    override fun onProcess(jsBean: JsPlumBean) {
        val payload = jsBean.payload
        val previewPictrueJsonBean = JsonUtils.fromJson(
            payload,
            PreviewPictrueJsonBean::class.java
        )
        previewPictrueJsonBean ?: return
        if ("photo" == previewPictrueJsonBean.type) {
            val intent = Intent(activity, PreviewPictrueActivity::class.java)
            intent.putExtra("json", payload)
            // The listener is set before launch so the proxy can route the result back to this
            // processor.
            proxy.setActivityResultListener(this)
            proxy.hostActivity.startActivityForResult(intent, 17)
        } else if ("video" == previewPictrueJsonBean.type) {
            val jsMethod = jsBean.method
            // Both previewMedia and previewMediaForSale open the same player with only the URL.
            // Other method names, and types other than photo or video, do nothing.
            if ("previewMedia" == jsMethod) {
                val entity = VideoPlayRouterData()
                entity.videoUrl = previewPictrueJsonBean.url
                IntentRouter.openVideoPlay(activity, entity, null)
            } else if ("previewMediaForSale" == jsMethod) {
                val entity = VideoPlayRouterData()
                entity.videoUrl = previewPictrueJsonBean.url
                IntentRouter.openVideoPlay(activity, entity, null)
            }
        }
    }
}
