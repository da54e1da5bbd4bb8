/*
 * Copies text from the web page to the system clipboard and shows a toast with the bean's success
 * text; a payload that fails to parse is dropped with no reply.
 */
package com.welmenex.androidapp.bridge.processor

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.welmenex.androidapp.bean.CopyTextBean
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.utils.JsonUtils
import com.welmenex.androidapp.utils.ToastUtils

/**
 * @desc 复制到剪切板
 */
class JsCopyTextProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        JsonUtils.fromJson(jsBean.payload, CopyTextBean::class.java)?.let { bean ->
            post { copyToClipboard(this, bean) }
        }
    }

    private fun copyToClipboard(processor: JsCopyTextProcessor, bean: CopyTextBean) {
        // With no activity or no ClipboardManager the method returns before the clipboard is
        // written or the toast is shown.
        val clipboard = processor.activity
            ?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.text = bean.copyText
        val clip = ClipData.newPlainText("text", bean.copyText)
        clipboard.setPrimaryClip(clip)
        ToastUtils.showShortToast(bean.successText)
    }
}
