/*
 * Bridges a JS request to the album picker, then uploads the picked files and reports back to JS.
 * onProcess parses the payload, keeps its requestId, registers this processor for activity results
 * and opens the album. onActivityResult hands the picked media to ZzFileUploader, whose callbacks
 * become results: code "2" with a progress value while uploading, "0" or "1" from
 * buildUploadResult, or a failure. The reqId field links the two steps, so a new call made before
 * the picker returns replaces it.
 */
package com.welmenex.androidapp.bridge.processor

import android.app.Activity
import android.content.Intent
import com.welmenex.androidapp.bean.AlbumSelectRouterData
import com.welmenex.androidapp.bean.JsPlumBean
import com.welmenex.androidapp.bean.ZzFileUploadData
import com.welmenex.androidapp.bridge.bean.JsChooseMediaData
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.utils.JsonUtils
import com.welmenex.androidapp.utils.ZzFileUploader
import com.luck.picture.lib.entity.LocalMedia
import com.ralsavex.welmenex.module.logger.AppLogger

/** 内容媒体选择器 */
class JsChooseMediaProcessor : JsBaseProcessor() {
    /**
     * Set in onProcess and read in onActivityResult and the upload callbacks; it is empty when the
     * payload has no requestId.
     */
    private var reqId: String = ""

    override fun onProcess(jsBean: JsPlumBean) {
        val jsData = JsonUtils.fromJson(jsBean.payload, JsChooseMediaData::class.java)
        if (jsData == null) {
            onFailed(Result.createFailed(), "解析JS侧透传的实体失败")
            return
        }
        reqId = jsData.requestId ?: ""
        val routerData = AlbumSelectRouterData()
        // The picker does not upload; onActivityResult runs the upload itself once the picker
        // returns.
        routerData.isAutoUpload = false
        routerData.maxCount = jsData.maxCount
        routerData.maxVideoCount = jsData.maxVideosCount
        routerData.enableCamera = jsData.enableCamera
        routerData.permissionTitle = jsData.permissionTitle
        routerData.permissionContent = jsData.permissionContent
        // Registered before the album opens, so the picker's result reaches this processor's
        // onActivityResult.
        proxy.setActivityResultListener(this)
        IntentRouter.openAlbumSelect(activity, routerData, REQUEST_CODE_ALBUM_SELECT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            REQUEST_CODE_ALBUM_SELECT -> {
                if (intent != null && resultCode == Activity.RESULT_OK) {
                    var medias: ArrayList<LocalMedia>? = null
                    try {
                        // An exception here leaves medias null, which then takes the empty-list
                        // failure path below.
                        medias = intent.getParcelableArrayListExtra("result_media")
                    } catch (exception: Exception) {
                    }
                    if (medias.isNullOrEmpty()) {
                        onFailed(Result.createFailed().apply { requestId = reqId }, "选择文件列表为空")
                        return
                    }
                    AppLogger.log("JsChooseMediaProcessor", JsonUtils.safeToJson(medias))
                    // This never returns after the check above; it only gives a non-null value
                    // that the callbacks can capture.
                    val localMedias = medias ?: return
                    val paths = localMedias.map {
                        it.Z()
                    }
                    ZzFileUploader.uploadPaths(paths, object : ZzFileUploader.UploadCallback {
                        override fun onStart() {
                            // This calls the object's own onProgress, so the start is reported as
                            // progress "0" with code "2".
                            onProgress(0)
                        }

                        override fun onProgress(progress: Int) {
                            val result = Result()
                            result.msg = "上传中"
                            result.requestId = reqId
                            result.code = "2"
                            result.progress = progress.toString()
                            onSuccess(result)
                        }

                        override fun onSucceed(data: List<ZzFileUploadData>) {
                            val result = Result.buildUploadResult("0", localMedias, data)
                            onSuccess(result)
                        }

                        override fun onPartlySucceed(data: List<ZzFileUploadData>) {
                            val result = Result.buildUploadResult("1", localMedias, data)
                            onSuccess(result)
                        }

                        override fun onFailed(error: String) {
                            // The two-argument call resolves to the processor's onFailed, not to
                            // this callback.
                            onFailed(Result.createFailed().apply { requestId = reqId }, error)
                        }
                    })
                } else {
                    // A cancelled picker or a missing intent is reported as a cancel, not a
                    // failure.
                    proxy.notifyCancel()
                }
            }
        }
    }

    companion object {
        private const val REQUEST_CODE_ALBUM_SELECT = 50002
    }
}
