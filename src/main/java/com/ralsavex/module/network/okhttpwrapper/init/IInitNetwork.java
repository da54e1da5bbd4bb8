package com.ralsavex.module.network.okhttpwrapper.init;

import okhttp3.OkHttpClient;

/**
 * 网络模块初始化项：在 OkHttpClient 创建前配置其 Builder
 */
public interface IInitNetwork {
    void init(OkHttpClient.Builder builder);
}
