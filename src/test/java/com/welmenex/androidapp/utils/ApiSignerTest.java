/*
 * Checks ApiSigner.signForAppApi against an MD5 worked out in the test from the same fields. It
 * then checks that a different query keeps the signature, a different time changes it, and
 * signForUrl with no URL gives an empty string.
 */
package com.welmenex.androidapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Request signing (SignatureInterceptor's plum-sign): md5 of the salt and the lower-cased
 * "key=value" pairs of time, path and three headers in key order, its first and last four
 * characters swapped; the query is not signed.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiSignerTest {
    private static Request request(String url) {
        return new Request.Builder().url(url).header("Version", "3.2.0").header("X-UserAgent", "Plum/Android")
                .header("X-Welmenex-Original-Ua", "UA").build();
    }

    @Test
    public void signsTimePathAndHeadersButNotTheQuery() throws Exception {
        String sign = ApiSigner.signForAppApi(request("https://app.shop.example/Cart/Add?id=1"), "1700000000");
        // BigInteger drops leading zero bytes, so %032x pads the hex back to MD5's 32 digits; the
        // path and header values appear lower-cased, e.g. /Cart/Add as /cart/add and Plum/Android
        // as plum/android.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(
                ("YOUR_SIGN_SALT" + "plum-time=1700000000&request_url=/cart/add&version=3.2.0&x-useragent=plum/android"
                        + "&x-welmenex-original-ua=ua").getBytes(StandardCharsets.UTF_8))));
        // For a digest abcd…wxyz the expected sign is wxyz…abcd: characters 28–31, then 4–27, then
        // 0–3.
        assertEquals(md5.substring(28) + md5.substring(4, 28) + md5.substring(0, 4), sign);

        assertEquals("the query is not signed", sign,
                ApiSigner.signForAppApi(request("https://app.shop.example/Cart/Add?id=2"), "1700000000"));
        assertNotEquals("another time", sign, ApiSigner.signForAppApi(request("https://app.shop.example/Cart/Add"), "1700000001"));
        assertEquals("no url, no sign", "", ApiSigner.signForUrl(null, java.util.Map.of(), "1"));
    }
}
