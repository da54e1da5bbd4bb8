/*
 * Loads seller data, claims vouchers and creates recycle rules through the Retrofit API service,
 * with each request running on the IO scheduler and its result handled on the main thread. getData
 * and getVoucherByCode set the shared loading flag to true before the request and back to false in
 * both callbacks. They publish results through LiveData fields, and on failure they post null, so
 * observers must handle null. createRecycleRule publishes nothing and acts directly on the given
 * Activity instead.
 */
package com.welmenex.androidapp.module.seller

import android.app.Activity
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.welmenex.androidapp.base.BaseViewModel
import com.welmenex.androidapp.bean.ReceiveVoucherRst
import com.welmenex.androidapp.bean.RecycleRuleCreateBean
import com.welmenex.androidapp.bean.SellerModelBean
import com.welmenex.androidapp.bean.env.AppEnvManager
import com.welmenex.androidapp.router.IntentRouter
import com.welmenex.androidapp.utils.ToastUtils
import com.welmenex.retrofit.RetrofitClientManager
import com.welmenex.retrofit.callback.HttpResult
import com.welmenex.retrofit.callback.HttpResultV2
import com.welmenex.retrofit.callback.ResultSub
import com.welmenex.retrofit.callback.ResultSubV2
import com.welmenex.retrofit.exception.NetException

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SellerViewModel : BaseViewModel() {
    /**
     * Holds null after a network failure; otherwise holds the response body, with the response's
     * ret_code and ret_msg copied onto it.
     */
    var sellerData: MutableLiveData<SellerModelBean> = MutableLiveData()
    /**
     * Holds the whole HttpResult wrapper rather than just the body, so observers can read the
     * response status; null means the request failed.
     */
    var voucherData: MutableLiveData<HttpResult<ReceiveVoucherRst?>> = MutableLiveData()


    /**
     * Generates a no-argument overload for Java callers that uses the empty LinkedHashMap default.
     */
    @JvmOverloads
    fun getData(map: Map<String, String?>? = LinkedHashMap<String, String?>()) {
        var maps = map
        // A Java caller can still pass null explicitly, so it is replaced with an empty map before
        // the request is sent.
        if (maps == null) {
            maps = LinkedHashMap<String, String?>()
        }
        loading().setValue(true)
        RetrofitClientManager.getApiService().getSellerData(maps).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : ResultSubV2<SellerModelBean?>() {

                override fun onFiled(e: NetException) {
                    loading().setValue(false)
                    sellerData.setValue(null)
                }

                override fun onSuccess(data: HttpResultV2<SellerModelBean?>) {
                    loading().setValue(false)
                    // When the body is null these safe calls skip the copy, and sellerData
                    // receives null just as it does on failure.
                    data.data?.setBean_code(data.ret_code)
                    data.data?.setBean_msg(data.ret_msg)
                    sellerData.setValue(data.data)
                }

            })
    }

    fun getProductType(type: String?) {
        // The response is not used
        com.welmenex.retrofit.RetrofitClientManager.getApiService().getProductType(type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : ResultSubV2<String?>() {
            override fun onFiled(e: NetException) {

            }

            override fun onSuccess(data: HttpResultV2<String?>) {

            }

        })

    }

    fun getVoucherByCode(code: String, scene: String) {
        loading().setValue(true)
        RetrofitClientManager.getApiService().receiveVoucher(code, 1, scene).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : ResultSub<ReceiveVoucherRst?>() {

                override fun onFiled(e: NetException) {
                    loading().setValue(false)
                    voucherData.setValue(null)
                }

                override fun onSuccess(data: HttpResult<ReceiveVoucherRst?>) {
                    loading().setValue(false)
                    voucherData.setValue(data)
                }

            })
    }

    fun createRecycleRule(activity: Activity, url: String) {

        loading().setValue(true)
        // The relative url is concatenated directly after the configured webHost, with no
        // separator added between them.
        com.welmenex.retrofit.RetrofitClientManager.getApiService().recycleRuleCreateByUrl(AppEnvManager.getInstance().webHost + url).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : ResultSubV2<RecycleRuleCreateBean?>() {

                override fun onSuccess(data: HttpResultV2<RecycleRuleCreateBean?>?) {
                    loading().setValue(false)
                    // A null response or null body only clears loading, so the user sees nothing.
                    if (data?.data == null) return
                    val ruleCreateBean: RecycleRuleCreateBean = data.data as RecycleRuleCreateBean
                    if (data.isSuccess) {
                        IntentRouter.openLink(activity, ruleCreateBean.link)
                    } else {
                        // Only a failure with ret_code exactly "400200" opens the recycle camera
                        // with the bean's jsbparams; any other failure shows ret_msg as a toast.
                        if (TextUtils.equals(data.ret_code, "400200")) {
                            IntentRouter.openRecycleCamera(activity, ruleCreateBean.jsbparams, null)
                        } else {
                            ToastUtils.show(data.ret_msg)
                        }
                    }
                }

                // Unlike the other requests, a network error is shown to the user, using the
                // exception's msg, which is null when e is null.
                override fun onFiled(e: NetException?) {
                    loading().setValue(false)
                    ToastUtils.show(e?.msg)

                }

            })
    }
}
