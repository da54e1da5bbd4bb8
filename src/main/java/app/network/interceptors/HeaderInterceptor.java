/*
 * Rewrites each outgoing request with the headers a subclass returns from headersFor, then passes
 * it down the chain. A null map leaves the request untouched.
 */
package app.network.interceptors;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public abstract class HeaderInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Map<String, String> maps = headersFor(request);
        if (null != maps) {
            Request.Builder newRequest = chain.request().newBuilder();
            for (Map.Entry<String, String> entry : maps.entrySet()) {
                if (null == entry || TextUtils.isEmpty(entry.getKey())) {
                    continue;
                }
                try {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // Removing first turns addHeader into a replace, so each name ends with one
                    // value; a null value is sent as an empty string. If this throws for an entry,
                    // only that entry is dropped.
                    newRequest.removeHeader(key).addHeader(key, null == value ? "" : value);
                } catch (Throwable t) {
                }
            }
            request = newRequest.build();
        }
        return chain.proceed(request);
    }

    @Nullable
    protected abstract Map<String, String> headersFor(@NonNull Request request);


}
