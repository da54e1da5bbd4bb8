/*
 * Fetches remote configuration through the app's API service and copies the results into shared
 * holders: the public A/B fields and the user-settings map held by AbTestConfig, and the web
 * security bean held by WebSecurityManager. Each request subscribes and delivers its callbacks on
 * the RxJava io scheduler, so these holders are written from background threads. syncData starts
 * all three fetches at once, and each fetch only logs on a network failure, leaving its holder
 * untouched.
 */
package com.welmenex.androidapp.utils.cache

import com.welmenex.androidapp.bean.PublicConfigBean
import com.welmenex.androidapp.bean.UserSettingsBean
import com.welmenex.androidapp.bean.WebSecureBean
import com.welmenex.androidapp.bean.WebSecureReq
import com.welmenex.androidapp.utils.JsonUtils
import com.welmenex.androidapp.utils.SettingsHelper.AbTestConfig
import com.welmenex.androidapp.utils.WebSecurityManager
import com.welmenex.retrofit.RetrofitClientManager
import com.welmenex.retrofit.callback.HttpResultV2
import com.welmenex.retrofit.callback.ResultSubV2
import com.welmenex.retrofit.exception.NetException
import com.ralsavex.welmenex.module.logger.AppLogger
import rx.Observable
import rx.schedulers.Schedulers

object ConfigFetcher {
    @JvmStatic
    private fun fetchPublicConfig() {
        // A LinkedHashSet keeps the keys in insertion order and drops duplicates, so the request
        // parameter is a stable comma-joined list such as
        // "sellerIndexInfo,productDetailVoucherBuyBtnAB,searchWordRecommendAB".
        LinkedHashSet<String>().let {
            it.add("sellerIndexInfo")
            it.add("productDetailVoucherBuyBtnAB")
            it.add("searchWordRecommendAB")
            getConfigObs(it.joinToString(",")).subscribe(object :
                    ResultSubV2<PublicConfigBean>() {
                override fun onSuccess(result: HttpResultV2<PublicConfigBean>?) {
                    val res = result?.data
                    // A null response, null data or a non-success flag all count as failure, and
                    // the held public config then keeps its previous values.
                    if (result == null || res == null || !result.isSuccess) {
                        AppLogger.w("", "拉取全局配置失败: $result")
                        return
                    }
                    AppLogger.i("", "拉取通用配置成功:\n {0}", JsonUtils.toJson(res))
                    // Only the three requested fields are copied, and any other field of the held
                    // public config is left as it was.
                    AbTestConfig.getPublicConfig().apply {
                        sellerIndexInfo = res.sellerIndexInfo
                        productDetailVoucherBuyBtnAB = res.productDetailVoucherBuyBtnAB
                        searchWordRecommendAB=res.searchWordRecommendAB
                    }
                }

                override fun onFiled(e: NetException?) {
                    AppLogger.w("", "拉取全局配置异常: ${e?.message}")
                }

            })
        }
    }

    @JvmStatic
    fun fetchUserSettings() {
        RetrofitClientManager.getApiService().getUserSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(object :
                        ResultSubV2<List<UserSettingsBean>>() {
                    override fun onSuccess(result: HttpResultV2<List<UserSettingsBean>>?) {
                        val res = result?.data
                        AppLogger.i("", "拉取用户设置配置成功: {0}", JsonUtils.toJson(res))
                        // The map is cleared before refilling, so a null data list leaves it
                        // empty, and a setting missing from the new response is dropped rather
                        // than kept.
                        AbTestConfig.getUserSettings().clear()
                        // Null entries and entries with a null or empty key are skipped. A
                        // repeated key overwrites the earlier entry, but postEvent is still called
                        // for both.
                        res?.filterNotNull()
                                ?.filter { !it.key.isNullOrEmpty() }
                                ?.forEach {
                                    AbTestConfig.getUserSettings().put(it.key!!, it)
                                    it.postEvent()
                                }
                    }

                    override fun onFiled(e: NetException?) {
                        AppLogger.w("", "拉取用户设置配置异常: ${e?.message}")
                    }

                })
    }


    @JvmStatic
    fun fetchWebHostWhiteList(interceptedUrl: String? = null) {
        // The optional intercepted URL is sent in the request body and is null when the method is
        // called with no argument.
        RetrofitClientManager.getApiService().configHostLists(WebSecureReq().apply {
            url = interceptedUrl
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(object : ResultSubV2<WebSecureBean>() {
                    override fun onSuccess(result: HttpResultV2<WebSecureBean>?) {
                        // Null data falls back to a fresh WebSecureBean, whose default values then
                        // overwrite the current intercept flag and both white lists.
                        val res = result?.data ?: WebSecureBean()
                        WebSecurityManager.secureBean.apply {
                            this.intercept = res.intercept
                            this.hostWhiteList = res.hostWhiteList
                            this.schemaWhiteList=res.schemaWhiteList
                        }
                        AppLogger.i("", "拉取Web安全配置: ${JsonUtils.toJson(res)}")
                    }

                    override fun onFiled(e: NetException?) {
                        AppLogger.w("", "拉取Web安全配置异常: ${e?.message}")
                    }
                })
    }

    /**
     * Builds the public config request with both subscription and delivery on the io scheduler,
     * leaving the caller to subscribe.
     */
    @JvmStatic
    private fun getConfigObs(reqParams: String): Observable<HttpResultV2<PublicConfigBean>> {
        return RetrofitClientManager.getApiService().publicConfig(reqParams)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
    }

    /**
     * Starts the three fetches one after another without waiting, so their responses can arrive
     * and be applied in any order.
     */
    @JvmStatic
    fun syncData() {
        fetchPublicConfig()
        fetchUserSettings()
        fetchWebHostWhiteList()
    }
}
