/*
 * Configures OkHttp and Retrofit for the app's two hosts. init registers configureOkHttp with
 * NetworkManager only when RetrofitClientManager.useMock is true. Two services, one for the API
 * host and one for the report host, are built lazily on first access. Both go through
 * configureRetrofit, which takes its client from NetworkManager.getOkHttpClient() at that moment.
 */
package com.welmenex.androidapp.boot.init

import com.welmenex.androidapp.bean.env.AppEnvManager
import com.welmenex.androidapp.network.ApiService
import com.welmenex.androidapp.network.RecordLogApi
import com.welmenex.androidapp.cookie.HttpCookieMgr
import com.welmenex.androidapp.utils.UrlUtils
import com.welmenex.retrofit.RetrofitClientManager
import com.welmenex.retrofit.converter.JsonConverterFactory
import com.welmenex.retrofit.interceptor.HeaderInterceptor
import com.welmenex.retrofit.interceptor.LoggingInterceptor
import com.welmenex.retrofit.interceptor.SignInterceptor
import com.welmenex.retrofit.interceptor.SignatureInterceptor
import com.ralsavex.welmenex.module.logger.AppLogger
import com.ralsavex.module.network.retrofitwrapper.RetrofitWrapper
import com.ralsavex.module.network.okhttpwrapper.init.IInitNetwork
import com.ralsavex.module.network.retrofitwrapper.config.RetrofitConfig
import network.okhttp.NetworkManager
import app.network.config.NetworkConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import java.net.Proxy
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection

/** 网络请求初始化器 */
object NetInitializer {

    /**
     * Applied separately to read, write and connect, so each phase may take up to 15 seconds.
     */
    private const val TIMEOUT_SECS = 15L

    private fun configureOkHttp(builder: OkHttpClient.Builder) {
        // OkHttp runs application interceptors in the order they are added, so the logging
        // interceptor, added last, sees the request after the header and both signing interceptors
        // have run.
        builder.addInterceptor(HeaderInterceptor())
        builder.addInterceptor(SignInterceptor())
        builder.addInterceptor(SignatureInterceptor())
        builder.addInterceptor(LoggingInterceptor())
        builder.cookieJar(HttpCookieMgr)
        // Only the app's own hosts are accepted, and their certificates must still match the hostname
        builder.hostnameVerifier { hostname, session ->
            val apiHost = UrlUtils.decodeHost(AppEnvManager.getInstance().getApiHost())
            // Both hosts are read on every verification, so a host change in AppEnvManager applies
            // without rebuilding the client.
            val reportHost = UrlUtils.decodeHost(AppEnvManager.getInstance().getReportHost())
            (hostname == apiHost || hostname == reportHost) &&
                HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }
        // Connections go direct and ignore any system proxy.
        builder.proxy(Proxy.NO_PROXY)
        builder.readTimeout(TIMEOUT_SECS, TimeUnit.SECONDS)
        builder.writeTimeout(TIMEOUT_SECS, TimeUnit.SECONDS)
        builder.connectTimeout(TIMEOUT_SECS, TimeUnit.SECONDS)
    }

    private fun configureRetrofit(builder: Retrofit.Builder) {
        builder.client(NetworkManager.getOkHttpClient())
        builder.addConverterFactory(JsonConverterFactory.create())
        builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
    }

    @JvmStatic
    fun init() {
        // When useMock is false this does nothing, and NetworkManager is not initialized here.
        if (RetrofitClientManager.useMock) {
            AppLogger.debug("", "启用转转网络框架")
            initOkHttpWrapper()
        }
    }

    private fun initOkHttpWrapper() {
        NetworkManager.init(
            NetworkConfig.Builder()
                .setDebug(false)
                .addInitializer(IInitNetwork(this::configureOkHttp))
                .build()
        )
    }

    private fun newRetrofitSetting(): RetrofitConfig.ConfigSetting {
        return RetrofitConfig.ConfigSetting(this::configureRetrofit)
    }

    /**
     * Built at the first getApiService call, with the API host read at that moment; later calls
     * return this same instance.
     */
    private val bizApi by lazy {
        RetrofitWrapper.forConfig(
            RetrofitConfig.ConfigBuilder(AppEnvManager.getInstance().getApiHost())
                .configure(newRetrofitSetting())
                .build()
        ).createService(ApiService::class.java)
    }

    /**
     * Same as bizApi but on the report host, created at the first getRpApiService call.
     */
    private val rpApi by lazy {
        RetrofitWrapper.forConfig(
            RetrofitConfig.ConfigBuilder(AppEnvManager.getInstance().getReportHost())
                .configure(newRetrofitSetting())
                .build()
        ).createService(RecordLogApi::class.java)
    }

    @JvmStatic
    fun getApiService(): ApiService = bizApi

    @JvmStatic
    fun getRpApiService(): RecordLogApi = rpApi
}
