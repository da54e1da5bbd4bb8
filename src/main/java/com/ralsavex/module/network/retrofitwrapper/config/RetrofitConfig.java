/*
 * Holds the settings used to build a Retrofit instance: a Retrofit.Builder plus an optional Gson
 * and OkHttpClient. ConfigBuilder collects them, starting from either a base URL or an existing
 * config, and build produces the config. ConfigSetting lets callers edit the Retrofit.Builder
 * directly.
 */
package com.ralsavex.module.network.retrofitwrapper.config;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class RetrofitConfig {
    @NonNull
    private final Retrofit.Builder builder;
    private Gson gson;
    private OkHttpClient okHttpClient;

    @NonNull
    public Retrofit.Builder getBuilder() {
        return builder;
    }

    public Gson getGson() {
        return gson;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    private RetrofitConfig(@NonNull Retrofit.Builder builder) {
        this.builder = builder;
    }

    public static class ConfigBuilder {
        @NonNull
        private final Retrofit.Builder builder;
        private Gson gson;
        private OkHttpClient okHttpClient;

        public ConfigBuilder(String baseUrl) {
            builder = new Retrofit.Builder();
            builder.baseUrl(baseUrl);
        }

        /**
         * Reuses the given config's Retrofit.Builder object rather than a copy, so adapter
         * factories or settings added here also change that config's builder.
         */
        public ConfigBuilder(@NonNull RetrofitConfig config) {
            builder = config.builder;
            gson = config.gson;
            okHttpClient = config.okHttpClient;
        }

        public ConfigBuilder addCallAdapterFactory(CallAdapter.Factory factory) {
            builder.addCallAdapterFactory(factory);
            return this;
        }

        public ConfigBuilder configure(@NonNull ConfigSetting configSetting) {
            configSetting.apply(builder);
            return this;
        }

        /**
         * Gson and OkHttpClient are copied into the new config when build runs, so later setters
         * do not change it, but the Retrofit.Builder stays shared.
         */
        public RetrofitConfig build() {
            RetrofitConfig config = new RetrofitConfig(builder);
            config.gson = gson;
            config.okHttpClient = okHttpClient;
            return config;
        }

        public ConfigBuilder setGson(Gson gson) {
            this.gson = gson;
            return this;
        }

        public ConfigBuilder setOkHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }
    }

    public interface ConfigSetting {
        void apply(@NonNull Retrofit.Builder builder);
    }
}
