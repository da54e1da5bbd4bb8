/*
 * Lets a page scan a QR code through CaptureActivity. onProcess stores the parsed request in
 * scanBean and posts a camera permission request; once granted, the processor registers as the
 * proxy's activity-result listener and starts CaptureActivity with request code 100003, and
 * onActivityResult sends the returned "value" extra to the stored call_back_func before
 * unregistering.
 */
package com.welmenex.androidapp.bridge.processor

import android.Manifest
import android.content.Intent
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bean.JsScanBean
import com.welmenex.androidapp.module.zxing.CaptureActivity
import com.welmenex.androidapp.utils.JsonUtils
import com.welmenex.androidapp.utils.PermissionDialogRequest
import com.welmenex.androidapp.utils.AppContextHolder
import com.welmenex.androidapp.utils.ToastUtils

class JsScanProcessor : JsBaseProcessor() {
    /**
     * Shared between onProcess and onActivityResult; a second request before the scan returns
     * replaces it, so the reply goes to the newer callback.
     */
    private var scanBean: JsScanBean? = null

    override fun onProcess(jsBean: JsPlumBean) {
        val bean = JsonUtils.fromJson(jsBean.payload, JsScanBean::class.java)
        if (bean == null) {
            return
        }
        scanBean = bean
        post { requestCameraPermission(this) }
    }

    private fun requestCameraPermission(processor: JsScanProcessor) {
        val activity = processor.activity
        // Stops with no callback when there is no live activity to show the permission dialog.
        if (activity == null || !AppContextHolder.isActivityAlive(activity)) {
            return
        }
        val request = PermissionDialogRequest.create(activity, "相机权限使用说明", "用于调用相机实时扫描二维码")
        request.requestPermission(Manifest.permission.CAMERA) { granted -> onCameraPermissionResult(processor, granted) }
    }

    private fun onCameraPermissionResult(processor: JsScanProcessor, granted: Boolean) {
        if (!granted) {
            // A denial only shows a toast; the page gets no callback.
            ToastUtils.showShortToast("未获得相机权限")
            return
        }
        val intent = Intent(processor.activity, CaptureActivity::class.java)
        processor.proxy.setActivityResultListener(processor)
        processor.proxy.hostActivity.startActivityForResult(intent, 100003)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A null intent sends nothing and leaves this processor registered as the listener.
        if (intent == null) return
        if (scanBean == null) return
        if (requestCode == 100003) {
            proxy.sendCallback(scanBean!!.call_back_func, intent.getStringExtra("value"))
            proxy.setActivityResultListener(null)
        }
    }

}
