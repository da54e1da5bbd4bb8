/*
 * Loads the seller dialog config from the API each time fetchSellerData is called and publishes it
 * in sellerBean, which the dialog activity observes. The request runs on the io scheduler and its
 * result is delivered on the main thread, where the LiveData value is set. Both failure paths show
 * a toast and publish null.
 */
package com.welmenex.androidapp.module.seller

import androidx.lifecycle.MutableLiveData
import com.welmenex.androidapp.base.BaseViewModel
import com.welmenex.androidapp.bean.SellerDialogBean
import com.welmenex.androidapp.utils.ToastUtils
import com.welmenex.retrofit.RetrofitClientManager
import com.welmenex.retrofit.callback.HttpResultV3
import com.welmenex.retrofit.callback.ResultSubV3
import com.ralsavex.welmenex.module.logger.AppLogger
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import com.ralsavex.welmenex.module.core.ext.safeToJson

class SellerDialogViewModel : BaseViewModel() {

    /**
     * Null means the load failed.
     */
    val sellerBean: MutableLiveData<SellerDialogBean?> = MutableLiveData()

    fun fetchSellerData() {
        RetrofitClientManager.getApiService().consignmentIntroActivity()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultSubV3<SellerDialogBean>() {
                override fun onFailure(e: Throwable) {
                    ToastUtils.showShortToast("网络异常，请稍后再试")
                    sellerBean.value = null
                }

                override fun onSuccess(v: HttpResultV3<SellerDialogBean>?) {
                    // The bean is published only when the response has data and reports success;
                    // in any other case the toast shows the server message, or the fallback text
                    // when there is none, and null is published.
                    if (v?.data != null && v.succeed()) {
                        AppLogger.logInfo(tag = "", "拉取卖闲置配置成功: ${v.safeToJson()}")
                        sellerBean.value = v.data
                    } else {
                        ToastUtils.showShortToast(v?.getMsgSafety("网络异常，请稍后再试"))
                        sellerBean.value = null
                    }

                }
            })
    }


}
