/*
 * Starts or stops speech recognition for JS. A start request asks for microphone permission,
 * initializes AsrManager with the payload token, and starts recognition once the init succeeds.
 * Only a completed result is sent to the JS function named in call_back_func, with status "1". A
 * stop request calls stopRecognition directly, with no permission check.
 */
package com.welmenex.androidapp.bridge.processor

import android.Manifest
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bean.JsVoiceRecordBean
import com.welmenex.androidapp.bean.JsVoiceRecordResult
import com.welmenex.androidapp.utils.JsonUtils
import com.welmenex.androidapp.utils.PermissionCallback
import com.welmenex.androidapp.utils.ToastUtils
import com.ralsavex.welmenex.module.live.utils.AsrManager
import com.ralsavex.welmenex.module.logger.AppLogger

/** 开始录音/结束录音 */
class JsVoiceRecordProcessor : JsBaseProcessor() {
    override fun onProcess(jsBean: JsPlumBean) {
        val jsVoiceRecordBean = JsonUtils.fromJson(jsBean.getPayload(), JsVoiceRecordBean::class.java)
        if (jsVoiceRecordBean == null) {
            return
        }
        // Any payload for which startRecord() is false is treated as a stop.
        if (jsVoiceRecordBean.startRecord()) {
            AppLogger.log("", "JS桥调用语音识别: 开始")
            requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), object : PermissionCallback {
                override fun onGranted() {
                    startVoiceRecord(jsVoiceRecordBean.token, jsVoiceRecordBean.call_back_func)
                }

                override fun onPermissionsGranted(deniedPermissions: List<String>?) {
                    // A denied or partial answer only shows a toast, and JS gets no callback.
                    ToastUtils.showShortToast("请开启麦克风权限")
                }

                override fun onDenied(permissions: List<String>?) {
                    ToastUtils.showShortToast("请开启麦克风权限")
                }
            })
        } else {
            AppLogger.log("", "JS桥调用语音识别: 停止")
            AsrManager.getInstance().stopRecognition()
        }
    }

    private fun startVoiceRecord(token: String?, jsFuncName: String?) {
        // Recognition starts only from the init callback, so startRecognition never runs before
        // initialize reports back.
        AsrManager.getInstance().initialize(token) { result, initMessage ->
            onRecognizerInit(jsFuncName, result, initMessage)
        }
    }

    private fun onRecognizerInit(jsFuncName: String?, result: Boolean, initMessage: String?) {
        // On a failed init the message is shown as a toast and recognition never starts.
        if (!result) {
            ToastUtils.showShortToast(initMessage)
            return
        }
        AppLogger.log("", initMessage!!)
        AsrManager.getInstance().startRecognition { complete, text ->
            onRecognizeResult(jsFuncName, complete, text)
        }
    }

    private fun onRecognizeResult(jsFuncName: String?, complete: Boolean, text: String?) {
        // Results that are not complete are dropped, so JS receives only the final text.
        if (complete) {
            val jsVoiceRecordResult = JsVoiceRecordResult()
            jsVoiceRecordResult.text = text
            jsVoiceRecordResult.status = "1"
            proxy.sendCallback(jsFuncName, JsonUtils.safeToJson(jsVoiceRecordResult))
        }
    }
}
