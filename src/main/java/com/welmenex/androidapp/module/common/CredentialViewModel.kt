/*
 * Fetches an upload token for one fixed bucket name and publishes it through tokenLiveData. Only
 * non-empty tokens are published, and errors are only logged.
 */
package com.welmenex.androidapp.module.common

import androidx.lifecycle.MutableLiveData
import com.welmenex.androidapp.base.BaseViewModel
import com.welmenex.retrofit.RetrofitClientManager
import com.ralsavex.welmenex.module.logger.AppLogger
import rx.schedulers.Schedulers

/**
 * 图片上传凭证(七牛上传token)
 */
class CredentialViewModel : BaseViewModel() {
    /** 最新的上传凭证，获取失败时不更新 */
    val tokenLiveData = MutableLiveData<String>()

    fun refreshToken() {
        // There is no observeOn, so both callbacks run on the IO thread; that is why postValue is
        // used instead of setValue.
        RetrofitClientManager.getApiService().getUploadToken(BUCKET)
            .subscribeOn(Schedulers.io())
            .subscribe({ result ->
                result?.uptoken?.takeIf { it.isNotEmpty() }?.let { tokenLiveData.postValue(it) }
            }, { e ->
                AppLogger.w("", "获取上传凭证异常: ${e.message}")
            })
    }

    companion object {
        private const val BUCKET = "imgcdn"
    }
}
