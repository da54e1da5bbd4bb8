/*
 * Answers a log-upload request, whose payload it ignores, with onSuccess, or with onFailed
 * carrying a message such as "500/Server Error" built from the code and message.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.JsPlumBean
import com.ralsavex.welmenex.module.logger.AppLogger

/**
 * @description: 日志上报
 */
class JsReportLogProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        AppLogger.reportLog(0) { success, httpCode, message ->
            if (success) {
                onSuccess()
            } else {
                onFailed(null, "$httpCode/$message")
            }
        }
    }
}
