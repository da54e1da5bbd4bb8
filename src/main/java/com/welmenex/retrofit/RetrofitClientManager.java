/*
 * Builds and caches the Retrofit service proxies for the API host and the report host. Each proxy
 * runs on its own OkHttpClient with header, sign, signature and logging interceptors, the shared
 * cookie jar, a host allow-list verifier and 15 s timeouts. getApiService and getReportApi build
 * their proxy on the first call and return the cached one afterwards. When useMock is true they
 * return NetInitializer's services instead. getOkHttpClient keeps one further client for callers
 * that need plain OkHttp.
 */
package com.welmenex.retrofit;

import android.text.TextUtils;

import com.welmenex.androidapp.bean.env.AppEnvManager;
import com.welmenex.androidapp.boot.init.NetInitializer;
import com.welmenex.androidapp.network.ApiService;
import com.welmenex.androidapp.network.RecordLogApi;
import com.welmenex.androidapp.cookie.HttpCookieMgr;
import com.welmenex.androidapp.utils.UrlUtils;
import com.welmenex.retrofit.converter.JsonConverterFactory;
import com.welmenex.retrofit.interceptor.HeaderInterceptor;
import com.welmenex.retrofit.interceptor.LoggingInterceptor;
import com.welmenex.retrofit.interceptor.SignInterceptor;
import com.welmenex.retrofit.interceptor.SignatureInterceptor;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class RetrofitClientManager {
    private static final long TIMEOUT_SECONDS = 15L;

    /**
     * Assigned false in the static block, so both getters always take the real Retrofit path as
     * written.
     */
    public static final boolean useMock;

    static {
        useMock = false;
    }

    private static class ClientHolder {
        private final static RetrofitClientManager INSTANCE = new RetrofitClientManager();
    }

    /**
     * Null until the first getter call. The proxy keeps the base URL it was built with, so a later
     * host change in AppEnvManager does not reach it.
     */
    private static ApiService apiService;
    private static RecordLogApi reportApi;
    private OkHttpClient okHttpClient;

    private RetrofitClientManager() {
    }

    public static RetrofitClientManager getInstance() {
        return ClientHolder.INSTANCE;
    }

    public static RecordLogApi getReportApi() {
        if (useMock) {
            return NetInitializer.getRpApiService();
        }
        if (reportApi == null) {
            reportApi = ClientHolder.INSTANCE.createRetrofit(AppEnvManager.getInstance().getReportHost())
                    .create(RecordLogApi.class);
        }
        return reportApi;
    }

    public static ApiService getApiService() {
        if (useMock) {
            return NetInitializer.getApiService();
        }
        if (apiService == null) {
            apiService = ClientHolder.INSTANCE.createRetrofit(AppEnvManager.getInstance().getApiHost())
                    .create(ApiService.class);
        }
        return apiService;
    }

    /**
     * Each call makes a new OkHttpClient rather than reusing getOkHttpClient. Retrofit rejects a
     * base URL that does not parse, or whose path does not end in '/'.
     */
    public Retrofit createRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(createClient())
                .baseUrl(baseUrl)
                .build();
    }

    /**
     * 共享的 OkHttpClient，首次使用时由 createClient 创建
     */
    public synchronized OkHttpClient getOkHttpClient() {
        // The method is synchronized, so concurrent first calls still produce one cached client.
        if (okHttpClient == null) {
            okHttpClient = createClient();
        }
        return okHttpClient;
    }

    public OkHttpClient createClient() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Application interceptors run in the order added, so the logging interceptor sees the
        // request after the header, sign and signature steps have changed it.
        clientBuilder.addInterceptor(new HeaderInterceptor());
        clientBuilder.addInterceptor(new SignInterceptor());
        clientBuilder.addInterceptor(new SignatureInterceptor());
        clientBuilder.addInterceptor(new LoggingInterceptor());
        clientBuilder.cookieJar(HttpCookieMgr.INSTANCE);

        // 只允许业务域名和上报域名，且证书须与主机名匹配
        clientBuilder.hostnameVerifier((hostname, sslSession) -> {
            // Both hosts are read again on every handshake. The name must equal one of them
            // exactly and also pass the platform default verifier; a subdomain of the API host
            // fails the first test.
            String welmeNexHost = UrlUtils.decodeHost(AppEnvManager.getInstance().getApiHost());
            String dcTrace = UrlUtils.decodeHost(AppEnvManager.getInstance().getReportHost());
            return (TextUtils.equals(hostname, welmeNexHost) || TextUtils.equals(hostname, dcTrace))
                    && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
        });
        // Requests bypass any system-configured proxy.
        clientBuilder.proxy(Proxy.NO_PROXY);
        // Connect, write and read each get a separate 15 s limit.
        clientBuilder
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        return clientBuilder.build();
    }
}
