/*
 * Contract through which the host supplies the Retrofit and OkHttpClient instances used for
 * networking.
 */
package com.ralsavex.welmenex.module.live.config

import okhttp3.OkHttpClient
import retrofit2.Retrofit

interface ILiveNetEngine {
    fun newRetrofit(): Retrofit
    fun newOkHttpClient(): OkHttpClient
}
