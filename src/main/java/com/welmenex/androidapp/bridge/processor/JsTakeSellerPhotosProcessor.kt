/*
 * Opens the seller camera screen for the web page once camera permission is granted, then passes
 * the screen's photo result back to the page. onProcess parses the payload, asks for the
 * permission, registers this processor as the activity-result listener and launches with request
 * code 18. onActivityResult later matches that same code and forwards the returned JSON to the JS
 * callback name that the camera screen put in its result intent.
 */
package com.welmenex.androidapp.bridge.processor

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bridge.bean.JsTakeSellerPhotoData
import com.welmenex.androidapp.module.sellerpictrue.TakePictrueActivity
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.utils.JsonUtils
import com.welmenex.androidapp.utils.PermissionCallback
import com.welmenex.androidapp.utils.ToastUtils

class JsTakeSellerPhotosProcessor : JsBaseProcessor() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        intent?.let {
            // Only a result for request code 18 that finished with RESULT_OK is forwarded; a null
            // intent, a cancelled result or another request code is dropped without calling the
            // page back.
            if (requestCode == 18 && resultCode == Activity.RESULT_OK) {
                val photoResult = intent.getStringExtra(TakePictrueActivity.TAKEPICTRUE_JSON_DATA)
                val jsCallback = intent.getStringExtra(TakePictrueActivity.TAKEPICTRUE_JSON_CALLBACK)
                proxy.sendCallback(jsCallback, photoResult)
            }
        }
    }

    override fun onProcess(jsBean: JsPlumBean) {
        val data = JsonUtils.fromJson(jsBean.payload, JsTakeSellerPhotoData::class.java)
        // A payload that fails to parse stops here with a toast, so neither the permission request
        // nor the camera launch happens.
        if (data == null) {
            ToastUtils.showShortToast("数据为空")
            return
        }
        requestPermissions(
            arrayOf(Manifest.permission.CAMERA),
            object : PermissionCallback {
                override fun onGranted() {
                    // The listener is registered before the launch so that the later result
                    // reaches onActivityResult of this processor.
                    proxy.setActivityResultListener(this@JsTakeSellerPhotosProcessor)
                    IntentRouter.openSellerCamera(
                        activity, 18, data
                    )
                }

                override fun onPermissionsGranted(list: List<String>?) {
                    ToastUtils.showShortToast("请开启相机权限")
                }

                override fun onDenied(list: List<String>?) {
                    ToastUtils.showShortToast("请开启相机权限")
                }
            })
    }
}
