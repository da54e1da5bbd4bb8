package com.welmenex.retrofit.interceptor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.welmenex.androidapp.utils.UserSession;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the signed device token that the start obtained (/login/token, kept as token1) with
 * every request; before it exists, requests go without it.
 */
public final class SignInterceptor implements Interceptor {
    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = UserSession.getToken();
        if (!TextUtils.isEmpty(token) && request.header("token") == null) {
            request = request.newBuilder().header("token", token).build();
        }
        return chain.proceed(request);
    }
}
