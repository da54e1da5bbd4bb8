/*
 * Opens VideoPreviewActivity for the video whose pid the web page sends; parsing and launching
 * both run inside a task posted to UI_HANDLER, so onProcess returns at once.
 */
package com.welmenex.androidapp.bridge.processor

import android.content.Intent
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bean.JsVideoPreViewBean
import com.welmenex.androidapp.module.video.VideoPreviewActivity
import com.welmenex.androidapp.utils.JsonUtils

/**
 * @desc js视频预览
 */
class JsGoVideoEventProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        UI_HANDLER.post { launchVideoPreview(jsBean, this) }
    }

    private fun launchVideoPreview(jsBean: JsPlumBean, processor: JsGoVideoEventProcessor) {
        // An unparsable payload ends the task silently, before any Intent is built.
        val bean = JsonUtils.fromJson(
            jsBean.payload, JsVideoPreViewBean::class.java
        ) ?: return
        val intent = Intent(processor.activity, VideoPreviewActivity::class.java)
        intent.putExtra("videopreview_pid", bean.pid)
        processor.activity?.startActivity(intent)
    }
}
