/*
 * Uploads local files in two steps: a token for the bucket is requested on an IO thread, then on
 * the main thread the paths and token go to ImageUploader. Its results become ZzFileUploadData
 * entries with CDN urls, in path order. onStart fires synchronously before any network work, and a
 * failed token request ends in onFailed.
 */
package com.welmenex.androidapp.utils

import com.welmenex.androidapp.bean.ZzFileUploadData
import com.welmenex.retrofit.RetrofitClientManager
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Uploads local files for a page: fetches an upload token, then sends the files through
 * ImageUploader and reports them as CDN urls in the order of the paths.
 */
object ZzFileUploader {
    private const val CDN_HOST = "https://imgcdn.example/"
    private const val BUCKET = "imgcdn"

    interface UploadCallback {
        fun onStart()
        fun onProgress(progress: Int)
        fun onSucceed(data: List<ZzFileUploadData>)
        fun onPartlySucceed(data: List<ZzFileUploadData>)
        fun onFailed(error: String)
    }

    @JvmStatic
    fun uploadPaths(paths: List<String?>, callback: UploadCallback) {
        callback.onStart()
        RetrofitClientManager.getApiService().getUploadToken(BUCKET)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ upload(paths, it?.uptoken, callback) }, { callback.onFailed("获取上传凭证失败") })
    }

    private fun upload(paths: List<String?>, token: String?, callback: UploadCallback) {
        // Each path carries its list index, and this index is what lets the results be sorted back
        // into the order of the paths.
        val items = paths.mapIndexed { index, path -> ImageUploader.UploadParams(index, path) }
        ImageUploader.upload(items, token) { success, results ->
            val data = results.orEmpty().sortedBy { it.position }
                .map { ZzFileUploadData().apply { fileCdnUrl = CDN_HOST + it.key } }
            // onProgress(100) comes before the outcome. Then success == true gives onSucceed, any
            // returned results otherwise give onPartlySucceed, and no results give onFailed.
            callback.onProgress(100)
            when {
                success == true -> callback.onSucceed(data)
                data.isNotEmpty() -> callback.onPartlySucceed(data)
                else -> callback.onFailed("上传失败")
            }
        }
    }
}
