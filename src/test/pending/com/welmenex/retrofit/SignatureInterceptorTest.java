package com.welmenex.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.welmenex.androidapp.utils.ApiSigner;
import com.welmenex.retrofit.interceptor.SignatureInterceptor;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Request signing through an OkHttp chain: the time header, the GET version parameter and the
 * signature of exactly what is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SignatureInterceptorTest {

    private static Request send(Request request) throws Exception {
        AtomicReference<Request> seen = new AtomicReference<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new SignatureInterceptor())
                .addInterceptor(chain -> {
                    seen.set(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create(MediaType.parse("application/json"), "{}")).build();
                })
                .build();
        client.newCall(request).execute().close();
        return seen.get();
    }

    @Test
    public void getIsSignedWithTimeAndVersion() throws Exception {
        Request sent = send(new Request.Builder().url("https://app.shop.example/config/index-ab")
                .header("Version", "5.9.5").header("X-UserAgent", "ua").build());
        String time = sent.header("plum-time");
        assertNotNull(time);
        assertEquals("5.9.5", sent.url().queryParameter("appVersion"));
        String sign = sent.header("plum-sign");
        assertNotNull(sign);
        assertEquals(32, sign.length());
        // the signature covers what was sent: same request and time give the same value
        Request unsigned = sent.newBuilder().removeHeader("plum-sign").build();
        assertEquals(ApiSigner.signForAppApi(unsigned, time), sign);
    }

    @Test
    public void postKeepsItsUrlAndSignatureFollowsThePath() throws Exception {
        Request a = send(new Request.Builder().url("https://app.shop.example/login/v3")
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build());
        assertEquals(null, a.url().queryParameter("appVersion"));
        Request b = send(new Request.Builder().url("https://app.shop.example/login/other")
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build());
        if (a.header("plum-time").equals(b.header("plum-time"))) {
            assertFalse(a.header("plum-sign").equals(b.header("plum-sign")));
        }
    }
}
