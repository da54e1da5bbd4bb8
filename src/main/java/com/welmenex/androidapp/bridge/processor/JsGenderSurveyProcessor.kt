/*
 * Shows a native gender survey dialog for a web page request and returns the user's answer to it.
 * The dialog is built on the posted path only while the activity is alive, and its listener hands
 * the chosen bean to sendGenderResult, which serializes it to JSON for the request's callback.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bean.ReportGenderBean
import com.welmenex.androidapp.dialog.ReportGenderDialog
import com.welmenex.androidapp.utils.AppContextHolder
import com.welmenex.androidapp.utils.JsonUtils

class JsGenderSurveyProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        post { showGenderDialog(this, jsBean) }
    }

    private fun showGenderDialog(processor: JsGenderSurveyProcessor, jsBean: JsPlumBean) {
        // If the activity is no longer alive, no dialog is shown and no callback is sent.
        if (!AppContextHolder.isActivityAlive(processor.activity)) return
        
        val dialog = ReportGenderDialog(processor.activity)
        dialog.setListener { bean ->
            sendGenderResult(processor, jsBean, bean)
        }
        dialog.show()
    }

    /**
     * 发送性别调查结果
     */
    private fun sendGenderResult(processor: JsGenderSurveyProcessor, jsBean: JsPlumBean, bean: ReportGenderBean) {
        processor.proxy.sendCallback(
            jsBean.callback,
            JsonUtils.toJson(bean)
        )
    }
}
