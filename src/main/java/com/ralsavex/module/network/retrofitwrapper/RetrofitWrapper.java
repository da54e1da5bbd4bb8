package com.ralsavex.module.network.retrofitwrapper;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ralsavex.module.network.retrofitwrapper.config.RetrofitConfig;

import network.okhttp.NetworkManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitWrapper {
    private final RetrofitConfig config;
    private final Retrofit retrofit;

    /**
     * This sets the client on the builder held by the config. The converter factory is added to a
     * copy of that builder, and factories already added through configure run first, because Retrofit
     * asks them in the order they were added.
     */
    private RetrofitWrapper(@NonNull RetrofitConfig config) {
        this.config = config;
        final Retrofit.Builder retrofitBuilder = config.getBuilder();

        final OkHttpClient okHttpClient = config.getOkHttpClient();
        // With no client in the config, the shared client from NetworkManager is used.
        retrofitBuilder.client(
                okHttpClient != null ? okHttpClient : NetworkManager.getOkHttpClient()
        );
        final Gson gson = config.getGson();
        retrofit = retrofitBuilder.build().newBuilder().addConverterFactory(
                gson != null ? GsonConverterFactory.create(gson) : GsonConverterFactory.create()
        ).build();
    }

    /**
     * Every call builds a new Retrofit instance. Nothing is cached.
     */
    public static RetrofitWrapper forConfig(RetrofitConfig config) {
        return new RetrofitWrapper(config);
    }

    public <T> T createService(Class<T> clazz) {
        return retrofit.create(clazz);
    }

    @NonNull
    public Retrofit getRetrofit() {
        return retrofit;
    }
}
