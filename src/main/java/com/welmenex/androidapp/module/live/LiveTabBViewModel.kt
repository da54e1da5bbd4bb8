/*
 * Loads the live tabs and publishes each outcome through beanLiveData as a new LiveBean holding
 * the list and the refresh flag that was passed to the call.
 */
package com.welmenex.androidapp.module.live

import androidx.lifecycle.MutableLiveData
import com.welmenex.androidapp.base.BaseViewModel
import com.welmenex.androidapp.bean.live.LiveBTabBean
import com.welmenex.androidapp.bean.live.LiveBean
import com.welmenex.retrofit.RetrofitClientManager
import com.welmenex.retrofit.callback.HttpResultV2
import com.welmenex.retrofit.callback.ResultSubV2
import com.welmenex.retrofit.exception.NetException
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 直播tab页数据：请求直播tabs，结果（含是否为静默刷新）经 beanLiveData 给页面；失败时给空列表
 */
class LiveTabBViewModel : BaseViewModel() {
    val beanLiveData = MutableLiveData<LiveBean>()

    fun requestData(isRefresh: Boolean) {
        RetrofitClientManager.getApiService().liveTab()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultSubV2<List<LiveBTabBean>>() {
                override fun onSuccess(result: HttpResultV2<List<LiveBTabBean>>?) {
                    // Only a successful result passes its data; a null or unsuccessful result,
                    // like a network failure, posts a null list, so the page gets an answer on
                    // every path and can still tell first load from pull refresh.
                    post(if (result?.isSuccess == true) result.data else null, isRefresh)
                }

                override fun onFiled(e: NetException?) {
                    post(null, isRefresh)
                }
            })
    }

    /** 首次加载传 false，下拉刷新传 true */
    fun setLoading(isRefresh: Boolean) = requestData(isRefresh)

    private fun post(list: List<LiveBTabBean>?, isRefresh: Boolean) {
        // A fresh bean per answer means observers never see an earlier object change under them.
        beanLiveData.value = LiveBean().apply {
            beanList = list
            refresh = isRefresh
        }
    }
}
