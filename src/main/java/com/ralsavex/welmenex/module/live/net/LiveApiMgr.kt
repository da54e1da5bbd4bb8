/*
 * Holds one ILiveApiService proxy, built lazily from the SDK network engine's Retrofit on first
 * access.
 */
package com.ralsavex.welmenex.module.live.net

import com.ralsavex.welmenex.module.live.config.SdkManager

object LiveApiMgr {

    val apiService: ILiveApiService by lazy {
        SdkManager.instance.netEngine.newRetrofit().create(
            ILiveApiService::class.java
        )
    }

}
