/*
 * Handles data the web page wants to hand back. When call_back_func is the literal "back", the
 * data goes to the previous screen as an activity result, and the page's activity is closed unless
 * it is a PlumActivity. Any other value is treated as the name of a callback and invoked with no
 * data. Both branches are queued through post.
 */
package com.welmenex.androidapp.bridge.processor

import android.content.Intent
import com.welmenex.androidapp.activity.PlumActivity
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bean.JsSaveDataBean
import com.welmenex.androidapp.router.IntentConstants
import com.welmenex.androidapp.utils.JsonUtils

/**
 * @desc 保存H5数据并关闭H5页面
 */
class JsSaveDataProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        val bean = JsonUtils.fromJson(jsBean.payload, JsSaveDataBean::class.java) ?: return
        if (bean.call_back_func == "back") {
            // 返回给上个页面
            post { saveDataAndFinish(this, bean) }
        } else {
            // 回调h5
            post { replyCallback(this, bean) }
        }
    }

    /**
     * 保存数据并关闭h5页面
     */
    private fun saveDataAndFinish(processor: JsSaveDataProcessor, bean: JsSaveDataBean) {
        // Without an activity, the result is not set and finish is not attempted.
        val activity = processor.activity ?: return
        val intent = Intent().apply {
            putExtra("data", bean.data)
        }
        // RESULT_SAVEDATA carries the payload under "data" to the caller.
        activity.setResult(IntentConstants.RESULT_SAVEDATA, intent)
        finishIfNotHome()
    }

    /**
     * 回调h5
     */
    private fun replyCallback(processor: JsSaveDataProcessor, bean: JsSaveDataBean) {
        processor.proxy.sendCallback(bean.call_back_func, null)
    }

    private fun finishIfNotHome() {
        activity?.run {
            if (this !is PlumActivity) {
                finish()
            }
        }
    }
}
