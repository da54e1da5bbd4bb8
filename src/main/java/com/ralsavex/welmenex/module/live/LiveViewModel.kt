/*
 * Fetches live-room data through LiveApiMgr.apiService, running each request on the RxJava io
 * scheduler and handling results on the Android main thread. The explain-queue result is published
 * to userExplainData, while the room status goes to a callback the caller supplies. A result
 * counts only when isSuccess is true and data is non-null. Otherwise, or when onFailure runs, null
 * is delivered, so observers and callbacks must read null as "no data".
 */
package com.ralsavex.welmenex.module.live

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralsavex.welmenex.module.live.bean.LiveRoomStatusBean
import com.welmenex.androidapp.bean.LiveUserExplainBean
import com.ralsavex.welmenex.module.live.net.LiveApiException
import com.ralsavex.welmenex.module.live.net.LiveApiMgr
import com.ralsavex.welmenex.module.live.net.LiveHttpResultV2
import com.ralsavex.welmenex.module.live.net.LiveHttpSubscriberV2
import com.ralsavex.welmenex.module.live.utils.LiveLogger
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class LiveViewModel : ViewModel() {
    /**
     * It has no value until the first fetch completes, and each later fetch overwrites it.
     */
    val userExplainData = MutableLiveData<LiveUserExplainBean?>()

    /**
     * Each call starts its own request, so overlapping calls each post a result and the one that
     * finishes last wins.
     */
    fun fetchExplainTileInfo(roomId: String) {
        LiveApiMgr.apiService.fetchLiveUserExplainInfo(roomId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : LiveHttpSubscriberV2<LiveUserExplainBean>() {
                override fun onFailure(e: LiveApiException) {
                    LiveLogger.d("", "直播页获取求讲解队列数据异常: {0}", e)
                    userExplainData.postValue(null)
                }

                override fun onSucceed(result: LiveHttpResultV2<LiveUserExplainBean>) {
                    if (result.isSuccess && result.data != null) {
                        userExplainData.postValue(result.data)
                    } else {
                        LiveLogger.d("", "直播页获取求讲解队列数据失败: {0}", result)
                        userExplainData.postValue(null)
                    }
                }
            })
    }


    /**
     * The callback may be null; then the status result is discarded, and only failures leave a
     * trace in the log.
     */
    fun fetchLiveRoomStatus(roomId: String, productId: String?, callback: Action1<LiveRoomStatusBean?>?) {
        LiveApiMgr.apiService.getLiveStatus(roomId, productId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : LiveHttpSubscriberV2<LiveRoomStatusBean>() {
                override fun onFailure(e: LiveApiException) {
                    LiveLogger.d("", "获取直播间状态异常: {0}", e)
                    callback?.call(null)
                }

                override fun onSucceed(result: LiveHttpResultV2<LiveRoomStatusBean>) {
                    if (result.isSuccess && result.data != null) {
                        callback?.call(result.data)
                    } else {
                        LiveLogger.d("", "获取直播间状态失败: {0}", result)
                        callback?.call(null)
                    }
                }
            })
    }

}
