/*
 * Checks the response envelopes that fastjson fills from server JSON. HttpResult and HttpResultV2
 * succeed on ret_code 0, as a string or a number, and HttpResultV3 succeeds on code 0, with
 * fallback messages and an exception from verify on failure. The cookie tests use HttpCookieMgr as
 * the jar, clearing it first each time. They then check what loadForRequest returns and what real
 * requests through an OkHttp client carry.
 */
package com.welmenex.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.welmenex.androidapp.cookie.HttpCookieMgr;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.retrofit.callback.HttpResultV3;

import java.net.InetAddress;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The envelopes' success rule, as the JSON from the server fills them; the cookies the app's clients keep.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpResultTest {

    @Test
    public void retCodeZeroIsSuccess() {
        // ret_code "0" as a JSON string counts as success, and data comes through.
        HttpResultV2<String> ok = JSON.parseObject("{\"ret_code\":\"0\",\"ret_msg\":\"\",\"data\":\"x\"}",
                new TypeReference<HttpResultV2<String>>() {}.getType());
        assertTrue(ok.isSuccess());
        assertEquals("x", ok.getData());
        // a number in the JSON counts the same
        HttpResult<String> num = JSON.parseObject("{\"ret_code\":0,\"data\":\"y\"}",
                new TypeReference<HttpResult<String>>() {}.getType());
        assertTrue(num.isSuccess());
    }

    @Test
    public void otherOrMissingCodeIsFailure() {
        HttpResultV2<String> err = JSON.parseObject("{\"ret_code\":\"400002\",\"ret_msg\":\"需要绑定手机\"}",
                new TypeReference<HttpResultV2<String>>() {}.getType());
        assertFalse(err.isSuccess());
        // A failure code is kept as the server's string, and getRetMessage prefers the server's
        // ret_msg over the fallback.
        assertEquals("400002", err.getRet_code());
        assertEquals("需要绑定手机", err.getRetMessage("绑定失败"));
        assertNull(err.getData());
        // An empty envelope, with no ret_code at all, is a failure, and its message is the
        // fallback.
        assertFalse(new HttpResultV2<String>().isSuccess());
        assertEquals("绑定失败", new HttpResultV2<String>().getRetMessage("绑定失败"));
    }

    @Test
    public void v3SucceedsOnlyOnCodeZero() {
        HttpResultV3<String> ok = JSON.parseObject("{\"code\":0,\"msg\":\"\",\"data\":\"d\"}",
                new TypeReference<HttpResultV3<String>>() {}.getType());
        assertTrue(ok.succeed());
        // verify returns quietly for code 0; for code 500 below it must throw
        // IllegalStateException.
        ok.verify();
        HttpResultV3<String> bad = JSON.parseObject("{\"code\":500,\"msg\":\"忙\"}",
                new TypeReference<HttpResultV3<String>>() {}.getType());
        assertFalse(bad.succeed());
        assertEquals("忙", bad.getMsgSafety("网络异常"));
        // With no msg, getMsgSafety returns the fallback.
        assertEquals("网络异常", new HttpResultV3<String>().getMsgSafety("网络异常"));
        try {
            bad.verify();
            fail("verify must reject a failed response");
        } catch (IllegalStateException expected) {
        }
    }

    /** A response that sets a cookie of its own leaves the session cookie the app set (HttpCookieMgr, its clients' jar) in later requests. */
    @Test
    public void responseCookieKeepsTheSessionCookie() throws Exception {
        // HttpCookieMgr is static and shared across tests, so it is emptied first.
        HttpCookieMgr.clearCookies();
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().addHeader("Set-Cookie", "SERVERID=a1; Path=/"));
            server.enqueue(new MockResponse());
            server.start(InetAddress.getByName("127.0.0.1"), 0);
            HttpCookieMgr.setCookie("PPU", "p1", List.of(server.url("/").host()), 3600);
            OkHttpClient client = new OkHttpClient.Builder().cookieJar(HttpCookieMgr.INSTANCE).build();
            client.newCall(new Request.Builder().url(server.url("/first")).build()).execute().close();
            client.newCall(new Request.Builder().url(server.url("/next")).build()).execute().close();
            // The first request is taken off the queue; the second must send PPU, then the
            // SERVERID that the first response set.
            server.takeRequest();
            assertEquals("PPU=p1; SERVERID=a1", server.takeRequest().getHeader("Cookie"));
        }
    }

    /** The cookies loaded for a request stay as they were while a response for the host is saved (as on another dispatcher thread). */
    @Test
    public void loadedCookiesStayWhileAResponseIsSaved() {
        HttpCookieMgr.clearCookies();
        HttpUrl url = HttpUrl.get("https://app.shop.example/");
        HttpCookieMgr.setCookie("PPU", "p2", List.of(url.host()), 3600);
        // sent is the list returned before SERVERID is saved; it must still hold only PPU
        // afterwards, so a save does not change a list already handed out.
        List<Cookie> sent = HttpCookieMgr.INSTANCE.loadForRequest(url);
        HttpCookieMgr.INSTANCE.saveFromResponse(url, List.of(Cookie.parse(url, "SERVERID=b2")));
        assertEquals(1, sent.size());
        assertEquals("PPU", sent.get(0).name());
    }

    /** A cookie set again with no time left (maxSeconds 0) is no longer sent. */
    @Test
    public void expiredCookieIsNotSent() {
        HttpCookieMgr.clearCookies();
        HttpUrl url = HttpUrl.get("https://app.shop.example/");
        HttpCookieMgr.setCookie("PPU", "p3", List.of(url.host()), 3600);
        // Setting PPU again with maxSeconds 0 leaves it expired, so loadForRequest returns an
        // empty list.
        HttpCookieMgr.setCookie("PPU", "", List.of(url.host()), 0);
        assertEquals(List.of(), HttpCookieMgr.INSTANCE.loadForRequest(url));
    }
}
