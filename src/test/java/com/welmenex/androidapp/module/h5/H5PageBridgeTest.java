/*
 * Opens an H5 page the way the app routes to it and drives its JS bridge message by message,
 * checking what the page hears back and which screens the bridge starts. openPage starts the main
 * screen, routes URL through IntentRouter.openFadeInH5, opens the started FadeInH5Activity and
 * takes the BaseH5Fm in frame_content. Messages enter through StartFlow.postMessage on the page's
 * webView, and answers are read back as the ShadowWebView's last evaluated javascript, which
 * answer and status unwrap. Helpers play the started screens (take-picture, album,
 * WXEntryActivity) and feed their results to the host activity before idling the main looper. The
 * popUps counter ties each popUp call to the callback that heard and closes wait for, so those
 * must follow the popUp they answer.
 */
package com.welmenex.androidapp.module.h5;

import static com.welmenex.androidapp.StartFlow.app;
import static com.welmenex.androidapp.StartFlow.awaitNextStarted;
import static com.welmenex.androidapp.StartFlow.idle;
import static com.welmenex.androidapp.StartFlow.nameOf;
import static com.welmenex.androidapp.StartFlow.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.app.Dialog;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welmenex.androidapp.R;
import com.welmenex.androidapp.StartFlow;
import com.welmenex.androidapp.activity.FadeInH5Activity;
import com.welmenex.androidapp.module.selector.AlbumSelectActivity;
import com.welmenex.androidapp.module.sellerpictrue.TakePictrueActivity;
import com.welmenex.androidapp.wxapi.WXEntryActivity;
import com.welmenex.androidapp.wxapi.WeChatApiManager;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.welmenex.androidapp.router.IntentRouter;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
    /**
     * Compared exactly with the WebView's last loaded URL, so the page must load this URL with its
     * query unchanged.
     */
    private static final String URL = "https://app.shop.example/page/view?id=7&sourcePath=index";
    /**
     * Gives each test standIn.server, whose backend keeps the uploaded bytes by key and the data
     * (such as the upgrade entry) that tests change and read.
     */
    @Rule
    public final StartFlow.StandIn standIn = new StartFlow.StandIn();

    /** From the main screen, as its home tab opens a page (HomeTabFragmentV2's second floor). */
    private static BaseH5Fm openPage() throws Exception {
        // openFadeInH5 needs a live Activity to start from, so the main screen is brought up
        // first.
        Activity main = StartFlow.firstRun();
        IntentRouter.openFadeInH5(main, URL);
        Intent intent = awaitNextStarted();
        // Checked before opening so a wrong route fails here rather than as a cast error on the
        // next lines.
        assertEquals(FadeInH5Activity.class.getName(), nameOf(intent));
        FadeInH5Activity activity = (FadeInH5Activity) open(intent);
        // The cast fails if frame_content holds any fragment other than a BaseH5Fm.
        return (BaseH5Fm) activity.getSupportFragmentManager().findFragmentById(R.id.frame_content);
    }

    /**
     * Returns the shadow so a caller can read the page's answer right after sending.
     */
    private static ShadowWebView postMessage(BaseH5Fm page, String json) throws Exception {
        StartFlow.postMessage(page.webView, json);
        return shadowOf(page.webView);
    }

    @Test
    public void pageLoadsItsUrlAndTheBridgeAnswers() throws Exception {
        BaseH5Fm page = openPage();
        ShadowWebView web = shadowOf(page.webView);
        assertEquals(URL, web.getLastLoadedUrl());
        // The reload text belongs to the failure page, so its absence means the load was not
        // treated as failed.
        assertFalse("no reload button over the page", StartFlow.texts(page.contentView).contains("重新加载"));
        // what the WebView fetches: the stand-in's page, with the headers the app hands it
        Request.Builder get = new Request.Builder().url(URL);
        // The same extra headers the WebView was given are copied onto the OkHttp request, so the
        // server sees the request the page would make.
        web.getLastAdditionalHttpHeaders().forEach(get::header);
        try (Response response = new OkHttpClient().newCall(get.build()).execute()) {
            assertEquals(200, response.code());
            assertTrue(response.body().string().contains("<title>专题</title>"));
        }

        // The payload is itself a JSON string inside the message, hence the double escaping: the
        // page's script sends {"title":"Floor"} as text under payload.
        postMessage(page, "{\"method\":\"changeNativeTitle\",\"payload\":\"{\\\"title\\\":\\\"Floor\\\"}\"}");
        TextView title = page.contentView.findViewById(R.id.jm_h5_title);
        assertEquals("Floor", title.getText().toString());

        postMessage(page, "{\"method\":\"clientGroup\",\"callback\":\"onGroup\"}");
        // An answer is a javascript: call of the named callback whose single argument is a quoted
        // JSON string, here {"index":0}.
        assertEquals("javascript:onGroup(\"{\\\"index\\\":0}\")", web.getLastEvaluatedJavascript());

        // jump opens the app's https pages and paths as IntentRouter's URL opener does
        ArrayList<String> opened = new ArrayList<>();
        // A bare path and a full https URL on the app's host must both resolve to the same
        // absolute address; the list keeps the order they were opened in.
        for (String url : new String[] {"/page/view?pid=100", "https://app.shop.example/page/view?pid=101"}) {
            post(page, "jump", null, new JSONObject().fluentPut("url", url));
            opened.add(IntentRouter.getUrl(awaitNextStarted()));
        }
        assertEquals("[https://app.shop.example/page/view?pid=100, https://app.shop.example/page/view?pid=101]", opened.toString());
    }

    /** What the bridge does with messages it cannot serve: only a named callback gets an answer. */
    @Test
    public void dispatchRules() throws Exception {
        BaseH5Fm page = openPage();
        // Nothing has answered yet, so the last evaluated javascript is still null after bad JSON.
        ShadowWebView web = postMessage(page, "not json");
        assertNull("bad JSON is only logged", web.getLastEvaluatedJavascript());
        postMessage(page, "{\"method\":\"noSuchMethod\"}");
        assertNull("no callback named, no answer", web.getLastEvaluatedJavascript());

        postMessage(page, "{\"method\":\"noSuchMethod\",\"callback\":\"cb\"}");
        String unknown = web.getLastEvaluatedJavascript();
        // An unknown method with a callback is answered with status 2, inside the quoted JSON
        // string, which is why the quotes are escaped.
        assertTrue(unknown, unknown.startsWith("javascript:cb(") && unknown.contains("\\\"status\\\":2"));
        postMessage(page, "{\"method\":\"Toast\",\"callback\":\"cb2\"}");
        // Each check uses a new callback name, because the last evaluated javascript only changes
        // when some answer arrives and an old answer would otherwise pass.
        assertTrue("names match case-sensitively", web.getLastEvaluatedJavascript().startsWith("javascript:cb2("));
        postMessage(page, "{\"callback\":\"cb3\"}");
        assertTrue("no method is unknown too", web.getLastEvaluatedJavascript().startsWith("javascript:cb3("));

        // The camera permission is granted first, so nothing started below can only be due to the
        // missing configuration in the payload.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        postMessage(page, "{\"method\":\"takePhotosForSeller\",\"callback\":\"cb4\"}");
        assertNull("no configuration, no camera", shadowOf(app()).getNextStartedActivity());
    }

    /**
     * The payload object is serialized to a string and nested under payload, as page script sends
     * it; fastjson's toJSONString leaves null entries out by default, so a null callback or
     * payload is simply absent.
     */
    private static ShadowWebView post(BaseH5Fm page, String method, String callback, JSONObject payload) throws Exception {
        return postMessage(page, new JSONObject().fluentPut("method", method).fluentPut("callback", callback)
                .fluentPut("payload", payload == null ? null : payload.toJSONString()).toJSONString());
    }

    private static String last(BaseH5Fm page) {
        // String.valueOf turns a missing answer into the text "null", so startsWith and equals
        // checks on it never throw.
        return String.valueOf(shadowOf(page.webView).getLastEvaluatedJavascript());
    }

    /** Waits for the page's function callback to be called and gives its argument. */
    private static String answer(BaseH5Fm page, String callback) throws Exception {
        String call = "javascript:" + callback + "(";
        // Polls until the latest call is to this callback; an answer to an earlier callback does
        // not satisfy it.
        StartFlow.await(callback, () -> last(page).startsWith(call));
        String js = last(page);
        // Strips the prefix and the closing parenthesis, so javascript:cb("{\"status\":1}") yields
        // the quoted literal "{\"status\":1}", quotes included.
        return js.substring(call.length(), js.length() - 1);
    }

    /** The status of the bridge's answer (1 done, 2 failed or unsupported). */
    private static int status(BaseH5Fm page, String callback) throws Exception {
        // The argument is a JSON string literal: the first parse unquotes it into JSON text, the
        // second reads that text as an object whose status field is returned.
        return JSON.parseObject((String) JSON.parse(answer(page, callback))).getIntValue("status");
    }

    private static String uploadToken() throws Exception {
        // Asks the upload host for a token for the seller bucket; the uptoken field is what the
        // bridge payloads carry as token or upload_token.
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url("http://upload.example/qiniu/token?bucket=seller").build()).execute()) {
            return JSON.parseObject(response.body().string()).getString("uptoken");
        }
    }

    /**
     * The bytes written into the picked picture and expected back, byte for byte, from the upload
     * store and from the upload host.
     */
    private static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};

    private static File picture() throws Exception {
        // Same name in the cache directory each time, so every call overwrites the previous
        // picture with the same bytes.
        File picture = new File(app().getCacheDir(), "front.jpg");
        Files.write(picture.toPath(), JPEG);
        return picture;
    }

    /**
     * The take-picture page the bridge opened: a picture from its album, uploaded on "complete";
     * its result handed to the page.
     */
    private static void takePictures(BaseH5Fm page, String method, JSONObject config) throws Exception {
        // Results are delivered to the activity hosting the page, since the bridge started its
        // screens from there.
        Activity host = page.getActivity();
        // Granted up front so the take-picture page goes straight to its album button instead of
        // asking for permissions.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JSONObject photo = new JSONObject().fluentPut("name", "front").fluentPut("type", "front");
        // The caller's config is extended in place with the token, a maximum of two photos and one
        // photo slot named front.
        post(page, method, null, config.fluentPut("token", uploadToken()).fluentPut("photoMaxCount", 2)
                .fluentPut("data", new JSONObject().fluentPut("photos", new JSONArray().fluentAdd(photo))));
        // The bridge starts the take-picture page for a result; Robolectric only records it, so it
        // is built by hand on the next lines from the same intent.
        ShadowActivity.IntentForResult camera = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(TakePictrueActivity.class.getName(), nameOf(camera.intent));
        TakePictrueActivity take = Robolectric.buildActivity(TakePictrueActivity.class, camera.intent).setup().get();
        StartFlow.click(take, "takepictrue_album");
        // Tapping the album button starts a picker for a result, whose request intent is answered
        // below with the picture's path in the images list.
        ShadowActivity.IntentForResult album = shadowOf(take).getNextStartedActivityForResult();
        ArrayList<String> images = new ArrayList<>();
        images.add(picture().getPath());
        shadowOf(take).receiveResult(album.intent, 12, new Intent().putStringArrayListExtra("images", images));
        StartFlow.click(take, "takepictrue_complete");
        // Finishing means the upload is done and the page has set its result, so its code and
        // intent can be read next.
        StartFlow.await("upload", take::isFinishing);
        // Hands the take-picture page's own result back to the host as if that page had returned
        // to it.
        shadowOf(host).receiveResult(camera.intent, shadowOf(take).getResultCode(), shadowOf(take).getResultIntent());
        // Runs the main looper so the bridge's answer reaches the WebView before the caller reads
        // it.
        idle();
    }

    private static String photoKey(BaseH5Fm page, String callback) throws Exception {
        // The answer unquotes to JSON array text; the first element's photo field is the key the
        // picture was uploaded under.
        String photos = (String) JSON.parse(answer(page, callback));
        return JSON.parseArray(photos).getJSONObject(0).getString("photo");
    }

    /**
     * takePhotosForSeller: the take-picture page opened for the bridge, a picture from the album
     * uploaded to the upload host with the page's token, the photos handed back to the page's callback.
     */
    @Test
    public void sellerPhotosAreUploadedAndHandedBackToThePage() throws Exception {
        BaseH5Fm page = openPage();
        takePictures(page, "takePhotosForSeller", new JSONObject().fluentPut("call_back_func", "onPhotos"));
        // Exactly one upload, so the single key in uploads is this picture's.
        assertEquals(1, standIn.server.backend.uploads.size());
        String key = standIn.server.backend.uploads.keySet().iterator().next();
        assertArrayEquals(JPEG, standIn.server.backend.uploads.get(key));
        // Fetching the key from the upload host must give back the same bytes that were stored.
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url("http://upload.example/" + key).build()).execute()) {
            assertArrayEquals("served back", JPEG, response.body().bytes());
        }
        assertEquals("the uploaded key is the photo", key, photoKey(page, "onPhotos"));

        // the page asks again and the user leaves the camera: no answer
        String answer = shadowOf(page.webView).getLastEvaluatedJavascript();
        post(page, "takePhotosForSeller", null, new JSONObject().fluentPut("call_back_func", "onPhotos"));
        Activity host = page.getActivity();
        // The newly started camera request is answered with RESULT_CANCELED and no data, as when
        // the user backs out.
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(answer, shadowOf(page.webView).getLastEvaluatedJavascript());
    }

    /** Item photos for sale and for recycle (JsSelectAlbumPhoto): the same page, the photos back to each callback. */
    @Test
    public void saleAndRecyclePhotosAreHandedBackToThePage() throws Exception {
        BaseH5Fm page = openPage();
        // Each call runs its own take-picture flow; photoKey reads the key from that callback's
        // answer and uploads must hold the picture under it.
        takePictures(page, "takePhotosForSale", new JSONObject().fluentPut("type", "photo").fluentPut("call_back_func", "onSale"));
        assertArrayEquals(JPEG, standIn.server.backend.uploads.get(photoKey(page, "onSale")));
        // The recycle request also names a recycle category alongside the photo type and callback.
        takePictures(page, "takePhotosForRecycle", new JSONObject().fluentPut("type", "photo")
                .fluentPut("call_back_func", "onRecycle").fluentPut("recycle_cate", "phone"));
        assertArrayEquals(JPEG, standIn.server.backend.uploads.get(photoKey(page, "onRecycle")));
    }

    /** The album screen the bridge opened, a picture picked there; its result handed to the page. */
    private static void pickInAlbum(BaseH5Fm page) throws Exception {
        Activity host = page.getActivity();
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The album request was already started by the post before this helper runs, so it is
        // taken from the host's queue of started activities.
        ShadowActivity.IntentForResult open = shadowOf(host).getNextStartedActivityForResult();
        Activity album = Robolectric.buildActivity(AlbumSelectActivity.class, open.intent).setup().get();
        // Idling lets the album screen start the system picker it needs for a result.
        idle();
        Intent picker = shadowOf(album).getNextStartedActivityForResult().intent;
        // The picker answers with a file URI of the picture written to the cache directory.
        shadowOf(album).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        // Finishing means the album screen has set its result for the host.
        StartFlow.await("album result", album::isFinishing);
        shadowOf(host).receiveResult(open.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        idle();
    }

    /** chooseMediaPhotos and openNewPhoto: a picture picked in the album, uploaded, its address to the page; a failed pick answered with the page's requestId. */
    @Test
    public void albumPicturesAreUploadedAndAnswered() throws Exception {
        BaseH5Fm page = openPage();
        post(page, "chooseMediaPhotos", "onMedia", new JSONObject().fluentPut("requestId", "r1").fluentPut("maxCount", 1));
        pickInAlbum(page);
        // The progress answer carries 上传完成 once the upload has finished, so the wait ends only
        // then.
        StartFlow.await("upload", () -> last(page).contains("上传完成"));
        String key = standIn.server.backend.uploads.keySet().iterator().next();
        // The page must get the image CDN address made from the upload key, not the local file.
        assertTrue(last(page), last(page).contains("https://imgcdn.example/" + key));

        post(page, "openNewPhoto", null, new JSONObject().fluentPut("call_back_func", "onAlbum").fluentPut("count", "1")
                .fluentPut("upload_token", uploadToken()));
        pickInAlbum(page);
        // The answer unquotes to a JSON array of addresses; removing the CDN prefix from the first
        // one leaves the upload key it must point to.
        String url = JSON.parseArray(answer(page, "onAlbum")).getString(0);
        assertArrayEquals(JPEG, standIn.server.backend.uploads.get(url.substring("https://imgcdn.example/".length())));

        // a failure keeps the page's requestId
        post(page, "chooseMediaPhotos", "onFail", new JSONObject().fluentPut("requestId", "r2").fluentPut("maxCount", 1));
        Activity host = page.getActivity();
        // RESULT_OK with an empty intent carries no picture, which the bridge answers as a
        // failure.
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        JSONObject failed = JSON.parseObject((String) JSON.parse(answer(page, "onFail")));
        // The failure answer nests the request's own payload under data, so the page can match it
        // by its requestId r2.
        assertEquals("r2", failed.getJSONObject("data").getJSONObject("payload").getString("requestId"));
    }

    /** setLocalData then getLocalData; rootSetting (nothing in the app tells what it sets); reportUserLog uploads today's log. */
    @Test
    public void localDataRootSettingAndLogAnswers() throws Exception {
        BaseH5Fm page = openPage();
        // setLocalData stores the list under the key named by type; getLocalData then reads the
        // same type.
        post(page, "setLocalData", null, new JSONObject().fluentPut("type", "selectedProducts")
                .fluentPut("selectedProducts", new JSONArray().fluentAdd("p1").fluentAdd("p2")));
        post(page, "getLocalData", null, new JSONObject().fluentPut("type", "selectedProducts").fluentPut("call_back_func", "onLocal"));
        // JSON.parse unquotes the answer so it compares with the plain JSON text of the stored
        // list.
        assertEquals("{\"selectedProducts\":[\"p1\",\"p2\"]}", JSON.parse(answer(page, "onLocal")));
        post(page, "rootSetting", "onRoot", null);
        // status helper: rootSetting gets 2, reportUserLog gets 1, matching the meanings status
        // documents.
        assertEquals(2, status(page, "onRoot"));
        post(page, "reportUserLog", "onLog", null);
        assertEquals(1, status(page, "onLog"));
    }

    /** goVideo: the video page plays the product's video (the stand-in's scene-detail for product 5001). */
    @Test
    public void goVideoPlaysTheProductsVideo() throws Exception {
        BaseH5Fm page = openPage();
        post(page, "goVideo", null, new JSONObject().fluentPut("pid", "5001"));
        Activity player = open(awaitNextStarted());
        // The video page's content view has the VideoView as its first child.
        VideoView video = (VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        // Awaited because the video address is set only once the product's lookup has answered.
        StartFlow.await("the video", () -> "https://app.shop.example/video/p5001.mp4".equals(shadowOf(video).getVideoURIString()));
    }

    /**
     * closePopupWindow closes the pop-up a popupWindow call opened, also privacyUpgrade's (title, content, links, its
     * buttons), whose 同意 answers the page.
     */
    @Test
    public void closePopupWindowClosesThePopUp() throws Exception {
        BaseH5Fm page = openPage();
        // An empty payload gives the default picture pop-up, once popUp adds the picture address.
        Dialog popup = popUp(page, new JSONObject());
        post(page, "closePopupWindow", "onClose", null);
        // closePopupWindow dismisses the open pop-up without any touch on it.
        assertFalse(popup.isShowing());
        // privacyUpgrade's extra carries a title, a content text and a list of link texts with
        // their paths.
        JSONObject privacy = new JSONObject().fluentPut("type", "privacyUpgrade").fluentPut("extra", new JSONObject().fluentPut("privacyUpgrade",
                new JSONObject().fluentPut("title", "隐私政策更新").fluentPut("content", "我们更新了隐私政策")
                        .fluentPut("list", new JSONArray().fluentAdd(new JSONObject().fluentPut("text", "《隐私政策》").fluentPut("link", "/help/privacy")))));
        Dialog upgrade = popUp(page, privacy);
        // The single link is shown prefixed with 详细内容查看, followed by the two buttons.
        assertEquals(List.of("隐私政策更新", "我们更新了隐私政策", "详细内容查看《隐私政策》", "不同意", "同意"),
                StartFlow.texts(upgrade.getWindow().getDecorView()));
        post(page, "closePopupWindow", "onClose", null);
        assertFalse("closePopupWindow closes the privacy pop-up", upgrade.isShowing());
        // A third privacy pop-up is closed by its agree button, and the page must hear accept.
        closes(page, popUp(page, privacy), "btnAgreed", "accept");
    }

    private static final String PICTURE = "https://imgcdn.example/pop.png";
    /**
     * Counts popUp calls to name callbacks onPop1, onPop2 and so on; JUnit makes a new test
     * instance per test, so each test starts from zero.
     */
    private int popUps;

    /** The pop-up a popupWindow call shows (its picture loaded, if it has one); its actions go to callback onPop1, onPop2... */
    private Dialog popUp(BaseH5Fm page, JSONObject payload) throws Exception {
        // Pre-increment, so the first call of a test uses onPop1 and heard then expects that same
        // number.
        post(page, "popupWindow", "onPop" + ++popUps, payload.fluentPut("imgUrl", PICTURE));
        StartFlow.await("pop-up", () -> StartFlow.shownDialog() != null);
        Dialog popUp = StartFlow.shownDialog();
        android.widget.ImageView picture = (android.widget.ImageView) StartFlow.find(popUp.getWindow().getDecorView(), "ivContent");
        if (picture != null) {
            // Only pop-ups with an ivContent wait for the picture, both drawn and laid out with a
            // height.
            StartFlow.await("its picture", () -> picture.getDrawable() != null && picture.getHeight() > 0);
        }
        return popUp;
    }

    /** Waits for the page to hear the pop-up's action. */
    private void heard(BaseH5Fm page, String action) throws Exception {
        // Pop-up actions arrive as a plain object literal, not the quoted JSON string other
        // answers use, e.g. javascript:onPop2({"action":"close"}).
        String js = "javascript:onPop" + popUps + "({\"action\":\"" + action + "\"})";
        // equals, not startsWith, so any extra field in the action makes the wait time out.
        StartFlow.await(js, () -> last(page).equals(js));
    }

    /** A touch on the pop-up's control: it closes and the page hears the action. */
    private void closes(BaseH5Fm page, Dialog popUp, String idName, String action) throws Exception {
        // The pop-up must be closed as soon as the click returns, before the action is heard.
        StartFlow.click(popUp, idName);
        assertFalse(idName + " closes", popUp.isShowing());
        heard(page, action);
    }

    /** popupWindow's picture pop-ups: the default one and returnCoupon (its price words under the picture) close from their crosses; newUser shows its count in words. */
    @Test
    public void picturePopUpsShowAndClose() throws Exception {
        BaseH5Fm page = openPage();
        closes(page, popUp(page, new JSONObject()), "ivClose", "close");
        // returnCoupon with showClose shows its price words under the picture and a cross with id
        // close.
        Dialog coupon = popUp(page, new JSONObject().fluentPut("type", "returnCoupon").fluentPut("showClose", true)
                .fluentPut("extra", new JSONObject().fluentPut("couponPriceTxt", "满1000减100")));
        StartFlow.awaitText(coupon.getWindow().getDecorView(), "满1000减100");
        closes(page, coupon, "close", "close");
        Dialog newUser = popUp(page, new JSONObject().fluentPut("type", "newUser")
                .fluentPut("extra", new JSONObject().fluentPut("leftNpNum", 20).fluentPut("counterSeconds", 3_750)));
        String words = String.join(" ", StartFlow.texts(newUser.getWindow().getDecorView()));
        // counterSeconds 3750 is 3600 + 120 + 30, so the countdown reads 01 : 02 : 30, with 2x
        // allowed for seconds that ticked before the check.
        assertTrue(words, words.matches("01 : 02 : [23]\\d 仅剩 20 份"));
    }

    private static JSONObject coupons(String type) {
        // endTime lies 9,000,000 ms ahead, which is 2 h 30 min, so the coupon's expiry countdown
        // reads 02:29 and some seconds.
        JSONObject coupon = new JSONObject().fluentPut("priceTxt", "100").fluentPut("limitTxt", "满1000可用")
                .fluentPut("limitSubTxt", "全场通用").fluentPut("endTime", System.currentTimeMillis() + 9_000_000);
        // The click area spans 0.1 to 0.9 of the box on both axes, so a tap at the box's centre
        // lands inside it and triggers open.
        JSONObject gift = new JSONObject().fluentPut("clickArea", new JSONObject().fluentPut("left", 0.1).fluentPut("top", 0.1)
                .fluentPut("right", 0.9).fluentPut("bottom", 0.9)).fluentPut("action", "open").fluentPut("step", 1);
        // counterSeconds 90 reads as 00 : 01 : 30; expiredSeconds 90,100 is 25 h 1 min 40 s, shown
        // as 01天01:01:40 counting down.
        return new JSONObject().fluentPut("type", type).fluentPut("areaConfig", new JSONArray().fluentAdd(gift))
                .fluentPut("extra", new JSONObject().fluentPut("couponList", new JSONArray().fluentAdd(coupon))
                        .fluentPut("counterSeconds", 90).fluentPut("leftNpNum", 5).fluentPut("expiredSeconds", 90_100));
    }

    /** 666Coupon: the gift box's picture opens the coupon list (price, limit, countdown), whose 立即使用 and cross close it; so does the box's cross. */
    @Test
    public void giftBoxPopUpOpensItsCoupons() throws Exception {
        BaseH5Fm page = openPage();
        // The gift box's own cross closes it before any coupon list is opened.
        closes(page, popUp(page, coupons("666Coupon")), "ivGiftBoxClose", "close");
        for (String[] control : new String[][] {{"tvUseNow", "use"}, {"ivCouponListClose", "close2"}}) {
            Dialog gift = popUp(page, coupons("666Coupon"));
            android.view.View box = StartFlow.find(gift.getWindow().getDecorView(), "vGiftImageLayout");
            // More than one child means the box's picture has been added to the layout.
            StartFlow.await("the box's picture", () -> ((ViewGroup) box).getChildCount() > 1);
            assertTrue(String.join(" ", StartFlow.texts(box.getRootView())).matches("00 : 01 : [23]\\d"));
            // The tap lands within the click area set in coupons, so the page hears open and the
            // list replaces the box.
            StartFlow.tap(box);
            heard(page, "open");
            String list = String.join(" ", StartFlow.texts(box.getRootView()));
            assertTrue(list, list.matches("恭喜获得 优惠券已放入你的账户 ¥ 100 满1000可用 02:29:\\d\\d 后过期 立即使用"));
            closes(page, gift, control[0], control[1]);
        }
    }

    /** 1550Coupon (its box with the places left, or straight to its coupons) and couponExpire (time left): 立即使用 and the crosses close them. */
    @Test
    public void couponListPopUpsShowAndClose() throws Exception {
        BaseH5Fm page = openPage();
        // defaultStep 1 shows the box with the places left, the 5 from leftNpNum; without it the
        // coupons show directly.
        Dialog box = popUp(page, coupons("1550Coupon").fluentPut("defaultStep", 1));
        assertEquals(List.of("剩余名额", "5"), StartFlow.texts(box.getWindow().getDecorView()));
        closes(page, box, "giftBoxCloseIcon", "close");
        // Each row pairs a control id with the action the page should hear when it closes the
        // list.
        for (String[] control : new String[][] {{"useNowButton", "use"}, {"couponListCloseIcon", "close2"}}) {
            Dialog list = popUp(page, coupons("1550Coupon"));
            assertEquals(List.of("¥", "100", "满1000可用", "全场通用", "立即使用"), StartFlow.texts(list.getWindow().getDecorView()));
            closes(page, list, control[0], control[1]);
        }
        for (String[] control : new String[][] {{"tvUseNow", "use"}, {"ivClose", "close"}}) {
            Dialog expiring = popUp(page, coupons("couponExpire"));
            String words = String.join(" ", StartFlow.texts(expiring.getWindow().getDecorView()));
            // expiredSeconds 90,100 gives 01天01:01:40, allowed to have ticked into the thirties
            // before the check.
            assertTrue(words, words.matches("你的优惠券即将过期 距过期仅剩 01天01:01:[34]\\d ¥ 100 满1000可用 全场通用 立即使用"));
            closes(page, expiring, control[0], control[1]);
        }
    }

    /** toggleLoading: exec 1 shows the loading box over the page, exec 0 takes it away. */
    @Test
    public void toggleLoadingShowsTheLoadingBox() throws Exception {
        BaseH5Fm page = openPage();
        post(page, "toggleLoading", null, new JSONObject().fluentPut("exec", 1));
        Dialog loading = StartFlow.shownDialog();
        // The dialog's content holds the loading box, and the box's first child is the spinner.
        ViewGroup box = (ViewGroup) ((ViewGroup) loading.findViewById(android.R.id.content)).getChildAt(0);
        android.view.View spinner = box.getChildAt(0);
        // A width above zero shows the spinner was laid out, not only added.
        assertTrue("a turning spinner", spinner instanceof android.widget.ProgressBar && spinner.isShown() && spinner.getWidth() > 0);
        post(page, "toggleLoading", null, new JSONObject().fluentPut("exec", 0));
        assertFalse(loading.isShowing());
    }

    /** checkUpdate with a newer version published: 稍后更新 answers the page failed, 立即体验 succeeded and sends the user to the download. */
    @Test
    public void checkUpdateOffersTheNewVersion() throws Exception {
        BaseH5Fm page = openPage();
        // Raising the published version makes checkUpdate find a newer one; the prompt below shows
        // it as v6.0.1.
        standIn.server.backend.data.getJSONObject("upgrade").put("version", "6.0.1");
        // Each row gives the button to tap, the callback to answer and the status expected: 2 for
        // later, 1 for now.
        for (String[] choice : new String[][] {{"稍后更新", "onLater", "2"}, {"立即体验", "onNow", "1"}}) {
            post(page, "checkUpdate", choice[1], null);
            StartFlow.await("upgrade prompt", () -> StartFlow.shownDialog() instanceof com.welmenex.androidapp.dialog.AppUpgradeDialog);
            android.view.View prompt = StartFlow.shownDialog().getWindow().getDecorView();
            assertEquals(List.of("发现新版本", "v6.0.1", "修复已知问题", "体验优化", "稍后更新", "立即体验"), StartFlow.texts(prompt));
            StartFlow.tapText(prompt, choice[0]);
            assertEquals(Integer.parseInt(choice[2]), status(page, choice[1]));
        }
        // Moves the clock on one second so the download view that 立即体验 triggers gets started.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Intent download = awaitNextStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://app.shop.example/download/app.apk", String.valueOf(download.getData()));
    }

    /** A file the page hands to a download that no app on the phone opens: the page stays, nothing crashes. */
    @Test
    public void downloadNoAppOpensKeepsThePage() throws Exception {
        BaseH5Fm page = openPage();
        // With checkActivities on, Robolectric's startActivity throws when no activity resolves
        // the intent, as on a phone with no app for the file.
        shadowOf(app()).checkActivities(true);
        // Calls the page's download listener directly, as the WebView would for a link to a file.
        shadowOf(page.webView).getDownloadListener().onDownloadStart(
                "https://app.shop.example/files/manual.pdf", "", "", "application/pdf", 1024);
        // The host activity must not finish after the failed start.
        assertFalse(page.getActivity().isFinishing());
    }

    /** jumpPage: the device info page lists the app's and the phone's facts under the page's title; its back closes it. */
    @Test
    public void jumpPageShowsTheDeviceInfo() throws Exception {
        BaseH5Fm page = openPage();
        post(page, "jumpPage", null, new JSONObject().fluentPut("pagePath", "设备信息"));
        Activity info = open(awaitNextStarted());
        List<String> texts = StartFlow.texts(info.getWindow().getDecorView());
        // The message shows all texts if the count is wrong, since only the first two are checked
        // by value.
        assertEquals(texts.toString(), 7, texts.size());
        assertEquals(List.of("设备信息", "Plum 5.9.5"), texts.subList(0, 2));
        StartFlow.click(info, "deviceinfoBack");
        assertTrue(info.isFinishing());
    }

    /** userGenderPopView: the gender survey's 男士 and 女士 answer the page as the survey closes, thanking first. */
    @Test
    public void genderSurveyAnswersThePage() throws Exception {
        BaseH5Fm page = openPage();
        for (String[] choice : new String[][] {{"男士", "male"}, {"女士", "female"}}) {
            // Each gender gets its own callback name, so the second answer cannot be mistaken for
            // the first.
            post(page, "userGenderPopView", "on_" + choice[1], null);
            Dialog survey = StartFlow.shownDialog();
            StartFlow.tapText(survey.getWindow().getDecorView(), choice[0]);
            StartFlow.awaitText(survey.getWindow().getDecorView(), "感谢您的反馈");
            // The survey closes a short while after thanking; 1.5 s on the clock lets that delay
            // pass.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1_500));
            assertFalse(survey.isShowing());
            // The answer unquotes to the chosen gender in the page's words, male or female.
            assertEquals("{\"gender\":\"" + choice[1] + "\"}", JSON.parse(answer(page, "on_" + choice[1])));
        }
    }

    /** wxbind: WeChat's answer to the sign-in request (as WeChat's app delivers it) goes to the page; so does a share's result. */
    @Test
    public void wxbindAnswersWithWeChatsCode() throws Exception {
        BaseH5Fm page = openPage();
        post(page, "wxbind", null, new JSONObject().fluentPut("call_back_func", "onBind"));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-bind-code";
        // BIND_STATE marks the sign-in reply as one for binding, so it goes to the page's wxbind
        // callback.
        resp.state = WeChatApiManager.BIND_STATE;
        fromWeChat(resp);
        assertEquals("{\"code\":\"wx-bind-code\"}", answer(page, "onBind"));

        // a share the page asked for (ShareHelper names the page's callback as the request's transaction), cancelled
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        // The transaction carries the callback's name, which is how the reply finds the page's
        // function.
        shared.transaction = "onShare";
        shared.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        fromWeChat(shared);
        // A cancelled share is answered with the quoted string "0".
        assertEquals("\"0\"", answer(page, "onShare"));
    }

    /** handleCalendarEvent: type 1 puts a reminder into the phone's calendar, type 2 takes it out again. */
    @Test
    public void calendarEventRemovedLeavesTheCalendar() throws Exception {
        // Registered under the calendar authority, so the app's calendar calls reach this
        // in-memory provider during the test.
        PhoneCalendar calendar = Robolectric.setupContentProvider(PhoneCalendar.class, CalendarContract.AUTHORITY);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        BaseH5Fm page = openPage();
        // uniqueId names the event for both adding and removing; the same object is reused for
        // removal with type changed.
        JSONObject event = new JSONObject().fluentPut("type", 1).fluentPut("uniqueId", 701)
                .fluentPut("timeMills", 1_900_000_000_000L).fluentPut("advanceTime", 300_000).fluentPut("title", "直播提醒");
        post(page, "handleCalendarEvent", "onAdd", event);
        assertEquals(1, status(page, "onAdd"));
        // One event added for the reminder, whatever calendar it was put in.
        assertEquals(1, calendar.events.size());
        // fluentPut changes the same object, so removal sends the same uniqueId and times with
        // type 2.
        post(page, "handleCalendarEvent", "onRemove", event.fluentPut("type", 2));
        assertEquals(1, status(page, "onRemove"));
        assertTrue("the event left the calendar", calendar.events.isEmpty());
    }

    /** The phone's calendar, as its provider keeps calendars, events and their reminders. */
    public static final class PhoneCalendar extends ContentProvider {
        /**
         * Calendar id to its account name, as inserted through the calendars table.
         */
        final Map<Long, String> calendars = new HashMap<>();
        /** event id to calendar id, and reminder id to event id */
        final Map<Long, Long> events = new HashMap<>(), reminders = new HashMap<>();
        /**
         * One counter for all tables, so every inserted row, calendar, event or reminder, gets its
         * own id.
         */
        long nextId = 1;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor rows = new MatrixCursor(new String[] {"_id", "account_name", "calendar_id"});
            // The first path segment names the table; calendars list every row, any other table is
            // read as events.
            if (uri.getPathSegments().get(0).equals("calendars")) {
                calendars.forEach((id, name) -> rows.addRow(new Object[] {id, name, null}));
            } else {
                // an event of this app's calendar, by its calendar and id
                events.forEach((id, cal) -> {
                    // Expects a[0] to be the calendar id and a[1] the event id; a row is returned
                    // only when both match.
                    if (a[0].equals(String.valueOf(cal)) && a[1].equals(String.valueOf(id))) rows.addRow(new Object[] {id, null, cal});
                });
            }
            return rows;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The id is taken before the table is known, so ids are never reused across tables.
            long id = nextId++;
            String table = uri.getPathSegments().get(0);
            if (table.equals("calendars")) {
                calendars.put(id, values.getAsString("account_name"));
            } else if (table.equals("events")) {
                events.put(id, values.getAsLong("calendar_id"));
            } else {
                // Any table other than calendars and events is taken as reminders, keyed by
                // reminder id to its event.
                reminders.put(id, values.getAsLong("event_id"));
            }
            // Returns the table URI with the new id appended, from which the caller reads the id.
            return ContentUris.withAppendedId(uri, id);
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            // The first selection argument is taken as the id to delete.
            long id = Long.parseLong(a[0]);
            if (uri.getPathSegments().get(0).equals("events")) {
                // Deleting from events removes by event id and reports one row or none.
                return events.remove(id) == null ? 0 : 1;
            }
            int before = reminders.size();
            // Other deletes remove every reminder of the given event id, and the count removed is
            // returned.
            reminders.values().removeIf(event -> event == id);
            return before - reminders.size();
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            // No rows are ever changed by update.
            return 0;
        }
    }

    /** WeChat's reply, as WeChat's app delivers it to WXEntryActivity. */
    private static void fromWeChat(BaseResp resp) {
        Bundle extras = new Bundle();
        // toBundle writes the reply's fields into the extras WXEntryActivity reads the reply from.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        // The extras name WeChat's package, this content and the SDK version, and the checksum
        // extra is built from those same three values.
        Intent intent = new Intent(app(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, Build.SDK_INT, "com.tencent.mm"));
        // setup runs WXEntryActivity's lifecycle with this intent, which is how it receives and
        // passes on the reply.
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
    }
}
