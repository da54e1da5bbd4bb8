package com.welmenex.androidapp.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * ViewModel 基类: 持有通用加载态，页面(BaseMVVMActivity/BaseMVVMFragment 的 getLoadingStatus)据此显示或隐藏 loading
 */
open class BaseViewModel : ViewModel() {
    private val loadingStatus = MutableLiveData<Boolean>()

    fun getLoadingStatus(): MutableLiveData<Boolean> = loadingStatus
    fun getLoading(): MutableLiveData<Boolean> = loadingStatus
    fun loading(): MutableLiveData<Boolean> = loadingStatus
    fun getLoadingData(): MutableLiveData<Boolean> = loadingStatus
    fun getLoadingLiveData(): MutableLiveData<Boolean> = loadingStatus
}
