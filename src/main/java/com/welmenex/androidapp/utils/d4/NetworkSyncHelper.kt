package com.welmenex.androidapp.utils.d4

import com.welmenex.androidapp.bean.UserSettingsBean
import com.welmenex.androidapp.bean.WebSecureBean
import com.welmenex.androidapp.bean.WebSecureReq
import com.welmenex.androidapp.utils.EventBusUtils
import com.welmenex.androidapp.utils.WebSecurityManager
import com.welmenex.retrofit.RetrofitClientManager
import com.welmenex.retrofit.callback.HttpResultV2
import com.welmenex.retrofit.callback.ResultSubV2
import com.welmenex.retrofit.exception.NetException
import com.ralsavex.welmenex.module.logger.AppLogger
import rx.schedulers.Schedulers

/**
 * 同步服务端下发的网络配置：Web安全白名单与用户设置
 */
object NetworkSyncHelper {

    /**
     * 启动和网络恢复时同步全部配置
     * @param interceptedUrl 被拦截的链接，随白名单请求一起上报
     */
    @JvmStatic
    @JvmOverloads
    fun sync(interceptedUrl: String? = null) {
        syncWebSecure(interceptedUrl)
        syncSettings()
    }

    /**
     * 上报不安全的链接，并刷新白名单
     */
    @JvmStatic
    fun recordUnsafeUrl(url: String?) = syncWebSecure(url)

    /**
     * 拉取用户设置，每项设置通过 EventBus 通知订阅方（如首页推荐开关）
     */
    @JvmStatic
    fun syncSettings() {
        RetrofitClientManager.getApiService().getUserSettings()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(object : ResultSubV2<List<UserSettingsBean>>() {
                override fun onSuccess(v: HttpResultV2<List<UserSettingsBean>>?) {
                    v?.data?.filterNotNull()?.forEach { EventBusUtils.postSafely(it) }
                }

                override fun onFiled(e: NetException?) {
                    AppLogger.warn("", "拉取用户设置配置异常: ${e?.message}")
                }
            })
    }

    private fun syncWebSecure(interceptedUrl: String?) {
        RetrofitClientManager.getApiService().configHostLists(WebSecureReq().apply { url = interceptedUrl })
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(object : ResultSubV2<WebSecureBean>() {
                override fun onSuccess(v: HttpResultV2<WebSecureBean>?) {
                    // A failed response keeps the whitelist already in force.
                    val res = v?.data ?: return
                    WebSecurityManager.secureBean.apply {
                        intercept = res.intercept
                        hostWhiteList = res.hostWhiteList
                        schemaWhiteList = res.schemaWhiteList
                    }
                }

                override fun onFiled(e: NetException?) {
                    AppLogger.warn("", "拉取Web安全配置异常: ${e?.message}")
                }
            })
    }
}
