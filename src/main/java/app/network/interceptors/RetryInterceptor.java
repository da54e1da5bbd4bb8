/*
 * Reissues a request through the rest of the chain while the server answers with a 5xx status.
 */
package app.network.interceptors;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetryInterceptor implements Interceptor {
    private final int maxRetries;

    public RetryInterceptor(int retry) {
        this.maxRetries = retry;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        int retry = 0;
        // Repeat the request on server errors (5xx), at most maxRetries times
        while (response.code() >= 500 && response.code() <= 599 && retry < maxRetries) {
            // Closes the previous response so its connection is released. With maxRetries 2 and a
            // server that always returns 503, there are three calls and the third 503 is returned.
            // IOExceptions are not retried.
            response.close();
            response = chain.proceed(request);
            retry++;
        }
        return response;
    }
}
