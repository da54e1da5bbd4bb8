/*
 * Loads two kinds of live-room data over the network on an IO thread and handles the results on
 * the Android main thread. The explain-queue result is published to a LiveData field for
 * observers, while the room-status result goes to a callback the caller passes in. Both paths log
 * and then report null when the request fails or the response is unsuccessful or empty, so
 * consumers must treat null as "no data".
 */
package com.welmenex.androidapp.module.live

import androidx.lifecycle.MutableLiveData
import com.welmenex.androidapp.base.BaseViewModel
import com.welmenex.androidapp.bean.LiveUserExplainBean
import com.ralsavex.welmenex.module.live.bean.LiveRoomStatusBean
import com.ralsavex.welmenex.module.live.net.LiveApiException
import com.ralsavex.welmenex.module.live.net.LiveApiMgr
import com.ralsavex.welmenex.module.live.net.LiveHttpResultV2
import com.ralsavex.welmenex.module.live.net.LiveHttpSubscriberV2
import com.ralsavex.welmenex.module.logger.AppLogger
import rx.functions.Action1
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class LiveViewModel : BaseViewModel() {
    /**
     * Holds the latest explain-queue result and is reset to null after any failed or empty fetch;
     * postValue queues the update, so observers see it a moment later rather than immediately.
     */
    val userExplainData = MutableLiveData<LiveUserExplainBean?>()

    fun fetchExplainTileInfo(roomId: String) {
        LiveApiMgr.apiService.fetchLiveUserExplainInfo(roomId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : LiveHttpSubscriberV2<LiveUserExplainBean>() {

                override fun onFailure(e: LiveApiException) {
                    AppLogger.log("", "直播页获取求讲解队列数据异常: {0}", e)
                    userExplainData.postValue(null)
                }

                override fun onSucceed(v: LiveHttpResultV2<LiveUserExplainBean>) {
                    // A response is used only when it is non-null, flagged successful and carries
                    // data; anything else clears the value.
                    if (v != null && v.isSuccess && v.data != null) {
                        userExplainData.postValue(v.data)
                    } else {
                        AppLogger.log("", "直播页获取求讲解队列数据失败: {0}", v)
                        userExplainData.postValue(null)
                    }
                }
            })
    }

    /**
     * The callback may be null, in which case the status result is dropped.
     */
    fun fetchLiveRoomStatus(roomId: String, productId: String?, callback: Action1<LiveRoomStatusBean?>?) {
        LiveApiMgr.apiService.getLiveStatus(roomId, productId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            RoomStatusCallback(callback)
        )
    }

    /**
     * 直播间状态回调
     */
    private class RoomStatusCallback(private val callback: Action1<LiveRoomStatusBean?>?) : LiveHttpSubscriberV2<LiveRoomStatusBean>() {
        override fun onFailure(e: LiveApiException) {
            AppLogger.log("", "获取直播间状态异常: {0}", e)
            callback?.call(null)
        }

        /**
         * Runs on the main thread because of the observeOn above, so the callback can touch the UI
         * directly.
         */
        override fun onSucceed(v: LiveHttpResultV2<LiveRoomStatusBean>) {
            if (v != null && v.isSuccess && v.data != null) {
                callback?.call(v.data)
            } else {
                AppLogger.log("", "获取直播间状态失败: {0}", v)
                callback?.call(null)
            }
        }
    }
}
