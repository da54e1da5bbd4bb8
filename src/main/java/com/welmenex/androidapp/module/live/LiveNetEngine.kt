/*
 * Supplies the live module with network objects: a Retrofit built against the current
 * environment's API host, using JSON conversion and RxJava call adapters over the shared OkHttp
 * client.
 */
package com.welmenex.androidapp.module.live

import com.welmenex.androidapp.bean.env.AppEnvManager
import com.welmenex.retrofit.RetrofitClientManager
import com.welmenex.retrofit.converter.JsonConverterFactory
import com.ralsavex.welmenex.module.live.config.ILiveNetEngine
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory

object LiveNetEngine:ILiveNetEngine {
    override fun newRetrofit(): Retrofit {
        // The host is read on each call, so each new Retrofit follows environment switches.
        val apiHost = AppEnvManager.getInstance().apiHost
        return Retrofit.Builder()
            .addConverterFactory(JsonConverterFactory.create())
            .addCallAdapterFactory(
                RxJavaCallAdapterFactory.create()
            )
            .client(newOkHttpClient())
            .baseUrl(apiHost)
            .build()
    }

    override fun newOkHttpClient(): OkHttpClient {
        return RetrofitClientManager.getInstance().okHttpClient
    }
}
