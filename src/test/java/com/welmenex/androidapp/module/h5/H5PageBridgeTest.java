package com.welmenex.androidapp.module.h5;

import static com.welmenex.androidapp.StartFlow.app;
import static com.welmenex.androidapp.StartFlow.awaitNextStarted;
import static com.welmenex.androidapp.StartFlow.idle;
import static com.welmenex.androidapp.StartFlow.nameOf;
import static com.welmenex.androidapp.StartFlow.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welmenex.androidapp.R;
import com.welmenex.androidapp.StartFlow;
import com.welmenex.androidapp.activity.FadeInH5Activity;
import com.welmenex.androidapp.module.sellerpictrue.TakePictrueActivity;
import com.welmenex.androidapp.router.IntentRouter;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

/**
 * An H5 page opened as IntentRouter.openFadeInH5 sends it, and its JS bridge called the way page
 * script calls it: plumJsbridge.postMessage(json) (Robolectric runs no scripts).
 */
@RunWith(RobolectricTestRunner.class)
public class H5PageBridgeTest {
    private static final String URL = "https://app.shop.example/page/view?id=7&sourcePath=index";
    @Rule
    public final StartFlow.StandIn standIn = new StartFlow.StandIn();

    /** From the main screen, as its home tab opens a page (HomeTabFragmentV2's second floor). */
    private static BaseH5Fm openPage() throws Exception {
        Activity main = StartFlow.firstRun();
        IntentRouter.openFadeInH5(main, URL);
        Intent intent = awaitNextStarted();
        assertEquals(FadeInH5Activity.class.getName(), nameOf(intent));
        FadeInH5Activity activity = (FadeInH5Activity) open(intent);
        return (BaseH5Fm) activity.getSupportFragmentManager().findFragmentById(R.id.frame_content);
    }

    private static ShadowWebView postMessage(BaseH5Fm page, String json) throws Exception {
        StartFlow.postMessage(page.webView, json);
        return shadowOf(page.webView);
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

    /** What the bridge does with messages it cannot serve: only a named callback gets an answer. */
    @Test
    public void dispatchRules() throws Exception {
        BaseH5Fm page = openPage();
        ShadowWebView web = postMessage(page, "not json");
        assertNull("bad JSON is only logged", web.getLastEvaluatedJavascript());
        postMessage(page, "{\"method\":\"noSuchMethod\"}");
        assertNull("no callback named, no answer", web.getLastEvaluatedJavascript());

        postMessage(page, "{\"method\":\"noSuchMethod\",\"callback\":\"cb\"}");
        String unknown = web.getLastEvaluatedJavascript();
        assertTrue(unknown, unknown.startsWith("javascript:cb(") && unknown.contains("\\\"status\\\":2"));
        postMessage(page, "{\"method\":\"Toast\",\"callback\":\"cb2\"}");
        assertTrue("names match case-sensitively", web.getLastEvaluatedJavascript().startsWith("javascript:cb2("));
        postMessage(page, "{\"callback\":\"cb3\"}");
        assertTrue("no method is unknown too", web.getLastEvaluatedJavascript().startsWith("javascript:cb3("));

        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        postMessage(page, "{\"method\":\"takePhotosForSeller\",\"callback\":\"cb4\"}");
        assertNull("no configuration, no camera", shadowOf(app()).getNextStartedActivity());
    }

    /**
     * takePhotosForSeller: the take-picture page opened for the bridge, a picture from the album
     * uploaded to the upload host with the page's token, the photos handed back to the page's callback.
     */
    @Test
    public void sellerPhotosAreUploadedAndHandedBackToThePage() throws Exception {
        BaseH5Fm page = openPage();
        Activity host = page.getActivity();
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        String token;
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url("http://upload.example/qiniu/token?bucket=seller").build()).execute()) {
            token = JSON.parseObject(response.body().string()).getString("uptoken");
        }
        // the take-picture configuration the page hands the bridge as payload
        JSONObject photo = new JSONObject().fluentPut("name", "front").fluentPut("type", "front");
        JSONObject config = new JSONObject().fluentPut("token", token).fluentPut("call_back_func", "onPhotos")
                .fluentPut("photoMaxCount", 2).fluentPut("data", new JSONObject().fluentPut("photos", new JSONArray().fluentAdd(photo)));
        String message = new JSONObject().fluentPut("method", "takePhotosForSeller").fluentPut("payload", config.toJSONString()).toJSONString();
        postMessage(page, message);
        ShadowActivity.IntentForResult camera = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull("take-picture page opened", camera);
        assertEquals(TakePictrueActivity.class.getName(), nameOf(camera.intent));

        TakePictrueActivity take = Robolectric.buildActivity(TakePictrueActivity.class, camera.intent).setup().get();
        StartFlow.click(take, "takepictrue_album");
        ShadowActivity.IntentForResult album = shadowOf(take).getNextStartedActivityForResult();
        assertNotNull("album opened", album);
        File picture = new File(app().getCacheDir(), "front.jpg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        Files.write(picture.toPath(), bytes);
        ArrayList<String> images = new ArrayList<>();
        images.add(picture.getPath());
        shadowOf(take).receiveResult(album.intent, 12, new Intent().putStringArrayListExtra("images", images));
        StartFlow.click(take, "takepictrue_complete");
        StartFlow.await("upload", take::isFinishing);

        assertEquals(1, standIn.server.backend.uploads.size());
        String key = standIn.server.backend.uploads.keySet().iterator().next();
        assertArrayEquals(bytes, standIn.server.backend.uploads.get(key));
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url("http://upload.example/" + key).build()).execute()) {
            assertArrayEquals("served back", bytes, response.body().bytes());
        }
        shadowOf(host).receiveResult(camera.intent, shadowOf(take).getResultCode(), shadowOf(take).getResultIntent());
        idle();
        String answer = shadowOf(page.webView).getLastEvaluatedJavascript();
        assertTrue(answer, answer.startsWith("javascript:onPhotos(\"") && answer.endsWith("\")"));
        String photos = (String) JSON.parse(answer.substring("javascript:onPhotos(".length(), answer.length() - 1));
        assertEquals("the uploaded key is the photo", key, JSON.parseArray(photos).getJSONObject(0).getString("photo"));

        // the page asks again and the user leaves the camera: no answer
        postMessage(page, message);
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(answer, shadowOf(page.webView).getLastEvaluatedJavascript());
    }
}
