/*
 * Signs each outgoing request. It takes the current time in whole seconds and, for GET only, adds
 * appVersion from UserSession as a query parameter. It sets the time as the plum-time header, then
 * passes the rebuilt request and the same time string to ApiSigner.signForAppApi. The result goes
 * in plum-sign. Because signing happens after the URL and time header are in place, the signer
 * sees them as they will be sent.
 */
package com.welmenex.retrofit.interceptor;

import androidx.annotation.NonNull;

import com.welmenex.androidapp.utils.ApiSigner;
import com.welmenex.androidapp.utils.UserSession;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Description:签名拦截器
 */
public final class SignatureInterceptor implements Interceptor {
    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        //以秒为单位的时间戳
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        HttpUrl httpUrl;
        // Non-GET requests keep their URL, so appVersion is added to the query only for GET.
        if ("GET".equalsIgnoreCase(request.method())) {
            HttpUrl.Builder httpUrlBuilder = request.url().newBuilder();
            httpUrlBuilder.addQueryParameter("appVersion", UserSession.getAppVersion());
            httpUrl = httpUrlBuilder.build();
        } else {
            httpUrl = request.url();
        }
        // addHeader appends, so a request that already has plum-time would carry two values.
        request = request.newBuilder()
                .url(httpUrl)
                .addHeader("plum-time", time)
                .build();
        String token = ApiSigner.signForAppApi(request, time);
        request = request
                .newBuilder()
                .addHeader("plum-sign", token)
                .build();
        return chain.proceed(request);
    }
}
