package com.welmenex.androidapp.module.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.activity.FadeInH5Activity;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.standin.StandInServer;

import java.io.Closeable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * An H5 page opened as IntentRouter.openFadeInH5 sends it, and its JS bridge called the way page
 * script calls it: plumJsbridge.postMessage(json).
 */
@RunWith(RobolectricTestRunner.class)
public class H5PageBridgeTest {
    private static final String URL = "https://app.shop.example/m/floor?sourcePath=index";
    private static Closeable server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    private static BaseH5Fm openPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FadeInH5Activity.class);
        IntentRouter.putUrl(intent, URL);
        FadeInH5Activity activity = Robolectric.buildActivity(FadeInH5Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (BaseH5Fm) activity.getSupportFragmentManager().findFragmentById(R.id.frame_content);
    }

    private static ShadowWebView postMessage(BaseH5Fm page, String json) {
        ShadowWebView web = shadowOf(page.webView);
        ((BaseH5Fm.JsBridge) web.getJavascriptInterface("plumJsbridge")).postMessage(json);
        shadowOf(Looper.getMainLooper()).idle();
        return web;
    }

    @Test
    public void pageLoadsItsUrlAndTheBridgeAnswers() {
        BaseH5Fm page = openPage();
        assertEquals(URL, shadowOf(page.webView).getLastLoadedUrl());

        postMessage(page, "{\"method\":\"changeNativeTitle\",\"payload\":\"{\\\"title\\\":\\\"Floor\\\"}\"}");
        TextView title = page.contentView.findViewById(R.id.jm_h5_title);
        assertEquals("Floor", title.getText().toString());

        ShadowWebView web = postMessage(page, "{\"method\":\"clientGroup\",\"callback\":\"onGroup\"}");
        assertEquals("javascript:onGroup(\"{\\\"index\\\":0}\")", web.getLastEvaluatedJavascript());
    }

    @Test
    public void dispatchRules() {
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
