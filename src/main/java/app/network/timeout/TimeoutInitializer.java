/*
 * Gives a client builder the same connect, read and write timeout, in seconds.
 */
package app.network.timeout;

import com.ralsavex.module.network.okhttpwrapper.init.IInitNetwork;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class TimeoutInitializer implements IInitNetwork {
    /**
     * All three timeouts use this one value, so changing it adjusts them together.
     */
    private final int timeoutSeconds = 20;

    @Override
    public void init(OkHttpClient.Builder builder) {
        builder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS);
    }
}
