/*
 * Lets an H5 page open the native camera. onProcess parses the payload and picks a Runnable by
 * type and method. It then requests camera and storage permission, showing an explanatory dialog
 * at the top while either permission is missing. The listener cancels the dialog and runs the
 * Runnable only when permission is granted. The Runnable registers this processor as the proxy's
 * activity-result listener before opening the camera with request code 16, so onActivityResult can
 * forward the returned JSON to the named H5 callback.
 */
package com.welmenex.androidapp.bridge.processor

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.Gravity
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bean.TakePictureJsonBean
import com.welmenex.androidapp.dialog.PermissionDialog
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.utils.JsonUtils
import com.welmenex.androidapp.utils.PermissionCallback
import com.welmenex.androidapp.utils.PermissionRequester
import com.welmenex.androidapp.utils.ToastUtils
import com.welmenex.androidapp.utils.UserSession
import com.ralsavex.welmenex.module.logger.AppLogger

/**
 * 该方法用于H5调起原生拍照
 */
class JsSelectAlbumPhoto : JsBaseProcessor() {


    override fun onProcess(jsBean: JsPlumBean) {
        val pictureBean = JsonUtils.parseJson(jsBean.payload, TakePictureJsonBean::class.java) ?: return
        post {
            val run: Runnable?
            when (pictureBean.type) {
                "photo" -> run = processForPhoto(pictureBean)
                "video" -> run = processForVideo(pictureBean)
                else -> run = null
            }
            // Video and unknown types, and photo calls with an unrecognised method, yield null and
            // are only logged.
            if (run == null) {
                AppLogger.e("", "不支持的场景: ${jsBean.method} >> ${jsBean.payload}")
                return@post
            }
            val acty = activity ?: return@post
            val permissions = Manifest.permission.CAMERA
            val storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
            // This check only decides whether the dialog is shown; the permission request below
            // runs in every case.
            val hasCameraPermission: Boolean = UserSession.hasPermissions(acty, arrayOf(permissions, storagePermission))
            val permissionDialog = PermissionDialog(
                acty,
                "存储权限/相机权限使用说明",
                "用于app写入/下载/保存/修改/删除图片、视频、文件等信息；用于app拍摄照片"
            )
            val window = permissionDialog.window
            window!!.setGravity(Gravity.TOP)
            if (!hasCameraPermission) {
                permissionDialog.show()
            }
            PermissionRequester(activity!!).request(
                arrayOf(permissions, storagePermission),
                CameraPermissionListener(permissionDialog, run)
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (intent == null) {
            return
        }
        // Only request code 16 with RESULT_OK is handled; its extras carry the result JSON and the
        // H5 callback name.
        if (requestCode == 16 && resultCode == Activity.RESULT_OK) {
            val takePictrueJsonData = intent.getStringExtra("takepictrue_json_data")
            val callbackName = intent.getStringExtra("takepictrue_json_callback")
            proxy.sendCallback(callbackName, takePictrueJsonData)
        }
    }

    private fun processForVideo(pictureBean: TakePictureJsonBean): Runnable? {
        // 视频场景暂不支持
        return null
    }

    private fun processForPhoto(pictureBean: TakePictureJsonBean): Runnable? {
        // takePhotos and takePhotosForSale open the same take-picture screen with the raw payload,
        // while takePhotosForRecycle opens the recycle camera with the parsed bean.
        val runnable = when (jsBean!!.method) {
            "takePhotos" -> {
                Runnable {
                    proxy.setActivityResultListener(this)
                    IntentRouter.openTakePicture(activity, jsBean!!.payload, 16)
                }
            }

            "takePhotosForSale" -> {
                Runnable {
                    proxy.setActivityResultListener(this)
                    IntentRouter.openTakePicture(activity, jsBean!!.payload, 16)
                }
            }
            "takePhotosForRecycle" -> {
                Runnable {
                    proxy.setActivityResultListener(this)
                    IntentRouter.openRecycleCamera(activity, pictureBean, 16)
                }
            }

            else -> null
        }
        return runnable
    }

    /**
     * Each outcome cancels the explanation dialog; only onGranted goes on to open the camera.
     */
    internal class CameraPermissionListener(
        private val permissionDialog: PermissionDialog,
        private val runnable: Runnable
    ) : PermissionCallback {

        override fun onGranted() {
            permissionDialog.cancel()
            runnable.run()
        }

        /**
         * Shows a toast telling the user to enable camera permission in system settings, without
         * running the camera.
         */
        override fun onPermissionsGranted(deniedPermission: List<String>) {
            permissionDialog.cancel()
            ToastUtils.showShortToast("未获得相机权限，请于系统设置中打开。")
        }

        override fun onDenied(deniedPermission: List<String>) {
            permissionDialog.cancel()
            ToastUtils.showShortToast("请打开相机权限")
        }
    }
}
