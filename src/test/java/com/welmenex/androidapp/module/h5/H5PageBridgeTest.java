package com.welmenex.androidapp.module.h5;

import static com.welmenex.androidapp.StartFlow.app;
import static com.welmenex.androidapp.StartFlow.awaitNextStarted;
import static com.welmenex.androidapp.StartFlow.idle;
import static com.welmenex.androidapp.StartFlow.nameOf;
import static com.welmenex.androidapp.StartFlow.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.StartFlow;
import com.welmenex.androidapp.activity.FadeInH5Activity;
import com.welmenex.androidapp.router.IntentRouter;

import java.io.Closeable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * An H5 page opened as IntentRouter.openFadeInH5 sends it, and its JS bridge called the way page
 * script calls it: plumJsbridge.postMessage(json) (Robolectric runs no scripts).
 */
@RunWith(RobolectricTestRunner.class)
public class H5PageBridgeTest {
    private static final String URL = "https://app.shop.example/page/view?id=7&sourcePath=index";
    private Closeable server;

    @Before
    public void startServer() throws Exception {
        server = StartFlow.startServer();
    }

    @After
    public void freshServices() throws Exception {
        StartFlow.forgetServices();
        server.close();
    }

    private static BaseH5Fm openPage() throws Exception {
        Activity main = StartFlow.firstRun();
        IntentRouter.openFadeInH5(main, URL);
        Intent intent = awaitNextStarted();
        assertEquals(FadeInH5Activity.class.getName(), nameOf(intent));
        FadeInH5Activity activity = (FadeInH5Activity) open(intent);
        return (BaseH5Fm) activity.getSupportFragmentManager().findFragmentById(R.id.frame_content);
    }

    private static ShadowWebView postMessage(BaseH5Fm page, String json) {
        ShadowWebView web = shadowOf(page.webView);
        ((BaseH5Fm.JsBridge) web.getJavascriptInterface("plumJsbridge")).postMessage(json);
        idle();
        return web;
    }

    @Test
    public void pageLoadsItsUrlAndTheBridgeAnswers() throws Exception {
        BaseH5Fm page = openPage();
        ShadowWebView web = shadowOf(page.webView);
        assertEquals(URL, web.getLastLoadedUrl());
        // what the WebView fetches: the stand-in's page, with the headers the app hands it
        Request.Builder get = new Request.Builder().url(URL);
        web.getLastAdditionalHttpHeaders().forEach(get::header);
        try (Response response = new OkHttpClient().newCall(get.build()).execute()) {
            assertEquals(200, response.code());
            assertTrue(response.body().string().contains("<title>专题</title>"));
        }

        postMessage(page, "{\"method\":\"changeNativeTitle\",\"payload\":\"{\\\"title\\\":\\\"Floor\\\"}\"}");
        TextView title = page.contentView.findViewById(R.id.jm_h5_title);
        assertEquals("Floor", title.getText().toString());

        postMessage(page, "{\"method\":\"clientGroup\",\"callback\":\"onGroup\"}");
        assertEquals("javascript:onGroup(\"{\\\"index\\\":0}\")", web.getLastEvaluatedJavascript());
    }

    @Test
    public void dispatchRules() throws Exception {
        BaseH5Fm page = openPage();
        ShadowWebView web = postMessage(page, "not json");
        assertNull("bad JSON is only logged", web.getLastEvaluatedJavascript());

        postMessage(page, "{\"method\":\"noSuchMethod\",\"callback\":\"cb\"}");
        String unknown = web.getLastEvaluatedJavascript();
        assertTrue(unknown, unknown.startsWith("javascript:cb(") && unknown.contains("\\\"status\\\":2"));

        postMessage(page, "{\"method\":\"Toast\",\"callback\":\"cb2\"}");
        assertTrue("names match case-sensitively", web.getLastEvaluatedJavascript().startsWith("javascript:cb2("));
    }
}
