/*
 * Bridges a page's photo-pick request to the album screen and back. onProcess parses the payload,
 * copies its settings into AlbumSelectRouterData, registers as the proxy's result listener and
 * opens the album with request code 50003. onActivityResult then sends the chosen urls or paths to
 * the callback name the album returns. autoUpload is kept between the two calls to choose which
 * result list to read.
 */
package com.welmenex.androidapp.bridge.processor

import android.app.Activity
import android.content.Intent
import com.welmenex.androidapp.bean.AlbumSelectRouterData
import com.welmenex.androidapp.bean.JsOpenPhotoBean
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.module.selector.AlbumSelectActivity
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.utils.NumberUtils
import com.welmenex.androidapp.utils.JsonUtils

/**
 * H5 打开相册选图: 相册页按页面的设置选图(需要时上传到七牛), 把图片交给页面的 call_back_func。
 */
class JsOpenNewPhotoProcessor : JsBaseProcessor() {
    private var autoUpload = true

    override fun onProcess(jsBean: JsPlumBean) {
        // If the payload does not parse, the call ends with no reply to the page.
        val photoBean = JsonUtils.fromJson(jsBean.payload, JsOpenPhotoBean::class.java) ?: return
        autoUpload = photoBean.autoUpload
        val routerData = AlbumSelectRouterData()
        routerData.autoUpload = photoBean.autoUpload
        routerData.enableCamera = photoBean.enableCamera
        // 0 is the fallback handed to NumberUtils.parseInt for the count string.
        routerData.maxCount = NumberUtils.parseInt(photoBean.count, 0)
        routerData.permissionTitle = photoBean.permissionTitle
        routerData.permissionContent = photoBean.permissionContent
        routerData.jsCallbackName = photoBean.call_back_func
        routerData.qnUploadToken = photoBean.upload_token
        // Registered before the album opens so its result reaches this processor.
        proxy.setActivityResultListener(this)
        IntentRouter.openAlbumSelect(activity, routerData, REQUEST_CODE_OPEN_PHOTO)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Results for other request codes are ignored here, and this processor stays registered.
        if (requestCode != REQUEST_CODE_OPEN_PHOTO) return
        if (intent == null || resultCode != Activity.RESULT_OK) {
            // On cancel or missing data the listener is cleared and the page gets no callback.
            proxy.notifyCancel()
            return
        }
        // Uploaded: the remote urls; otherwise the local paths, in the order picked.
        val images = intent.getStringArrayListExtra(
            if (autoUpload) AlbumSelectActivity.KEY_RESULT_URLS else AlbumSelectActivity.KEY_RESULT_PATHS
        )
        // The callback name comes back in the result intent rather than being kept from the
        // payload.
        proxy.sendCallback(intent.getStringExtra(AlbumSelectActivity.KEY_RESULT_CALL_BACK), images)
    }

    companion object {
        private const val REQUEST_CODE_OPEN_PHOTO = 50003
    }
}
