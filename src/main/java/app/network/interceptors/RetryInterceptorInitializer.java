/*
 * Adds a RetryInterceptor allowing two retries, so at most three attempts, to the builder.
 */
package app.network.interceptors;

import com.ralsavex.module.network.okhttpwrapper.init.IInitNetwork;

import okhttp3.OkHttpClient;

public class RetryInterceptorInitializer implements IInitNetwork {
    @Override
    public void init(OkHttpClient.Builder builder) {
        builder.addInterceptor(new RetryInterceptor(2));
    }
}
