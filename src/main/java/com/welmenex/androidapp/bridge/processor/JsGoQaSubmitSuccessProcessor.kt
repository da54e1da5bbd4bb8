/*
 * Opens the Q&A submit-success screen when the page asks. When the payload requests it, the
 * current screen then closes, unless it is a PlumActivity.
 */
package com.welmenex.androidapp.bridge.processor

import com.welmenex.androidapp.activity.PlumActivity
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bean.JsQaDetailBean
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.utils.JsonUtils

/**
 * @Description: js调用，打开问答提交成功界面
 */
class JsGoQaSubmitSuccessProcessor : JsBaseProcessor() {

    /**
     * 注: 如果当前界面不是主界面, 则关闭当前界面
     */
    private fun finishIfNotHome() {
        activity?.let {
            if (it !is PlumActivity) {
                it.finish()
            }
        }
    }

    override fun onProcess(jsBean: JsPlumBean) {
        val bean = JsonUtils.fromJson(jsBean.payload, JsQaDetailBean::class.java) ?: return
        IntentRouter.openQaSubmitSuccess(
            activity,
            bean.qaId,
            bean.sourcePath,
            "",
            bean.track_id,
            bean.isCloseSelf
        )
        // isCloseSelf goes on to the router, while isFinishSelf is handled here. Finishing runs
        // only after the new screen has been requested, and a PlumActivity host stays open.
        if (bean.isFinishSelf) {
            finishIfNotHome()
        }
    }
}
