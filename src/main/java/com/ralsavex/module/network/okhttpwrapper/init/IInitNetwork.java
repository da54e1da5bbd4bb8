package com.ralsavex.module.network.okhttpwrapper.init;

import okhttp3.OkHttpClient;

/**
 * One step of setting up the OkHttp client (timeouts, listeners, interceptors ...).
 */
public interface IInitNetwork {
    void init(OkHttpClient.Builder builder);
}
