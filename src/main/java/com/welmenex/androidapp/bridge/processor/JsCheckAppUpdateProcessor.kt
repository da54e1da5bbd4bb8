/*
 * Answers a JS update check by calling AppUpgradeManager.checkAppUpdate with "setting". If data
 * and an activity are present, it shows the upgrade dialog and reports success or failure based on
 * the user's choice.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.bean.AppUpgradeBean
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.utils.AppUpgradeManager

/**
 * 检查APP更新.
 */
class JsCheckAppUpdateProcessor : JsBaseProcessor() {
    private fun onUpgradeChecked(processor: JsCheckAppUpdateProcessor, bean: AppUpgradeBean?) {
        // Missing upgrade data or a missing host activity still counts as success with a null
        // result, so the page gets an answer.
        if (bean == null || processor.activity == null) {
            processor.onSuccess(null)
            return
        }

        AppUpgradeManager.popUpgradeDialogIfNeed(processor.activity!!, bean) { isSelected ->
            onUpdateAccepted(processor, isSelected)
        }
    }

    private fun onUpdateAccepted(processor: JsCheckAppUpdateProcessor, isSelected: Boolean) {
        // Accepting reports success and declining reports failure, both with null data.
        if (isSelected) {
            processor.onSuccess(null)
        } else {
            processor.onFailed(null)
        }
    }

    override fun onProcess(jsBean: JsPlumBean) {
        AppUpgradeManager.checkAppUpdate(
            "setting"
        ) { dataBean ->
            onUpgradeChecked(this@JsCheckAppUpdateProcessor, dataBean)
        }
    }
}
