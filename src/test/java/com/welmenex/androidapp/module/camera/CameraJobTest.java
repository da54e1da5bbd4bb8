package com.welmenex.androidapp.module.camera;

import static com.welmenex.androidapp.StartFlow.app;
import static com.welmenex.androidapp.StartFlow.awaitNextStarted;
import static com.welmenex.androidapp.StartFlow.click;
import static com.welmenex.androidapp.StartFlow.nameOf;
import static com.welmenex.androidapp.StartFlow.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.welmenex.androidapp.StartFlow;
import com.welmenex.androidapp.bean.ImageCameraRouterData;
import com.welmenex.androidapp.module.search.activity.PicSearchCameraActivity;
import com.welmenex.androidapp.module.search.view.PicSearchResultActivity;
import com.welmenex.androidapp.module.selectpic.ImageSelectActivity;
import com.welmenex.androidapp.module.selector.AlbumSelectActivity;
import com.welmenex.androidapp.module.sellerpictrue.TakePictrueActivity;
import com.welmenex.androidapp.router.IntentRouter;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The camera screens on the device's back camera (StartFlow.backCamera): the take-picture page's
 * shutter gives the page its shot, which 完成 uploads; picture search, whose CameraView preview can't run
 * on this host (README), searches a picture picked in the album and opens the result screen; the image
 * camera's shot (handed on as its engine would) is retaken or confirmed and uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraJobTest {
    @Rule
    public final StartFlow.StandIn standIn = new StartFlow.StandIn();

    @Test
    public void shutterOnTheTakePicturePageTakesAndUploadsItsShot() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        String token;
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url("http://upload.example/qiniu/token?bucket=seller").build()).execute()) {
            token = JSON.parseObject(response.body().string()).getString("uptoken");
        }
        IntentRouter.openTakePicture(StartFlow.firstRun(), "{\"token\":\"" + token + "\",\"data\":{\"photos\":[{\"name\":\"正面\",\"type\":\"front\"}]}}", 1);
        Activity take = open(awaitNextStarted());
        View screen = take.getWindow().getDecorView();

        // the album's camera tile: the camera gets the file provider's address of the shot's file
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED); // the device's storage
        click(take, "takepictrue_album");
        Activity album = Robolectric.buildActivity(ImageSelectActivity.class, shadowOf(take).getNextStartedActivityForResult().intent).setup().get();
        GridView grid = (GridView) StartFlow.find(album.getWindow().getDecorView(), "id_gridView");
        StartFlow.await("camera tile", () -> grid.getChildCount() > 0);
        click(grid.getChildAt(0), "id_item_image");
        Intent camera = shadowOf(album).getNextStartedActivityForResult().intent;
        assertTrue(String.valueOf(camera.getExtras()), MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.getAction()) && camera.getParcelableExtra(
                MediaStore.EXTRA_OUTPUT).toString().startsWith("content://com.welmenex.androidapp.plumfileProvider/files/ImageLoader/ImageCache/img"));

        // the shutter: the shot waits for confirm, then 完成 uploads it and hands its key back
        Thread.sleep(1_000); // the shutter takes one click a second
        click(take, "takepictrue_take");
        assertTrue("the shot waits for confirm", StartFlow.find(screen, "takepictrue_confirmlayout").isShown());
        click(take, "takepictrue_confirm");
        click(take, "takepictrue_complete");
        StartFlow.await("upload", take::isFinishing);
        String key = standIn.server.backend.uploads.keySet().iterator().next();
        JSONArray photos = JSON.parseArray(shadowOf(take).getResultIntent().getStringExtra(TakePictrueActivity.TAKEPICTRUE_JSON_DATA));
        assertEquals("正面", photos.getJSONObject(0).getString("name"));
        assertEquals("the uploaded shot is the slot's photo", key, photos.getJSONObject(0).getString("photo"));
    }

    @Test
    public void albumPictureInPictureSearchReachesTheResultScreen() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(StartFlow.firstRun(), "ivCamera"); // the home tab's search bar
        Intent next = awaitNextStarted();
        assertEquals(PicSearchCameraActivity.class.getName(), nameOf(next));
        Activity camera = open(next);
        assertFalse("the camera screen stays open", camera.isFinishing());
        assertTrue("its camera opens", ((com.otaliastudios.cameraview.CameraView) StartFlow.find(camera.getWindow().getDecorView(), "vCamera")).isOpened());

        click(camera, "ivAlbum");
        ShadowActivity.IntentForResult album = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(AlbumSelectActivity.class.getName(), nameOf(album.intent));
        shadowOf(app()).getNextStartedActivity(); // the album's start is on the started list too: the result screen is the next one
        File picture = new File(app().getCacheDir(), "bag.jpg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        Files.write(picture.toPath(), bytes);
        shadowOf(camera).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result_paths", new ArrayList<>(List.of(picture.getPath()))));

        Intent result = awaitNextStarted();
        assertEquals(PicSearchResultActivity.class.getName(), nameOf(result));
        String key = standIn.server.backend.uploads.keySet().iterator().next();
        assertArrayEquals("the picture uploaded", bytes, standIn.server.backend.uploads.get(key));
        assertEquals("the result screen searches it", "https://imgcdn.example/" + key, result.getStringExtra("search_pic_url"));
    }

    /**
     * The image camera (the bridge's imageCamera): its controls; a shot shows 重拍 and 确认, 重拍 goes back to
     * the camera, 确认 uploads the shot and opens the target page with its address. CameraView takes no
     * picture here (README): the shot is handed to CameraView as its camera engine hands a device's shot on.
     */
    @Test
    public void imageCameraShotIsRetakenThenConfirmedAndUploaded() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        ImageCameraRouterData data = new ImageCameraRouterData();
        data.targetPath = "/recycle/identify?seller_sid=s1";
        IntentRouter.openImageCamera(StartFlow.firstRun(), data, null);
        Activity page = open(awaitNextStarted());
        View screen = page.getWindow().getDecorView();
        CameraView camera = (CameraView) StartFlow.find(screen, "vCamera");
        click(page, "ivFlash"); // the torch asked for: the flash shows its "on" picture
        android.widget.ImageView flash = (android.widget.ImageView) StartFlow.find(screen, "ivFlash");
        assertEquals(com.welmenex.androidapp.R.mipmap.ic_pic_search_flash_on, shadowOf(flash.getDrawable()).getCreatedFromResId());
        click(page, "ivTakePic");

        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 4, 5, 6, (byte) 0xFF, (byte) 0xD9};
        shot(camera, jpeg);
        StartFlow.tapText(screen, "重拍");
        assertTrue("back to the camera", StartFlow.find(screen, "ivTakePic").isShown());
        shot(camera, jpeg);
        StartFlow.tapText(screen, "确认");
        String url = IntentRouter.getUrl(awaitNextStarted());
        String key = standIn.server.backend.uploads.keySet().iterator().next();
        assertArrayEquals("the shot uploaded", jpeg, standIn.server.backend.uploads.get(key));
        assertTrue(url, url.startsWith("https://app.shop.example/recycle/identify?seller_sid=s1&") && page.isFinishing());
        assertEquals("the target page gets the shot's address", "https://imgcdn.store.example/" + key,
                android.net.Uri.parse(url).getQueryParameter("picUrl"));
    }

    /** A device's shot as the camera engine hands it to CameraView (its picture recorder's result); then 重拍 and 确认 show. */
    private static void shot(CameraView camera, byte[] jpeg) throws Exception {
        java.lang.reflect.Constructor<PictureResult.Stub> stub = PictureResult.Stub.class.getDeclaredConstructor();
        stub.setAccessible(true);
        PictureResult.Stub result = stub.newInstance();
        result.data = jpeg;
        result.size = new com.otaliastudios.cameraview.size.Size(4, 3);
        result.format = com.otaliastudios.cameraview.controls.PictureFormat.JPEG;
        result.facing = com.otaliastudios.cameraview.controls.Facing.BACK;
        java.lang.reflect.Field engine = CameraView.class.getDeclaredField("mCameraEngine");
        engine.setAccessible(true);
        ((com.otaliastudios.cameraview.engine.CameraBaseEngine) engine.get(camera)).onPictureResult(result, null);
        StartFlow.await("重拍 and 确认", () -> StartFlow.texts(camera.getRootView()).containsAll(List.of("重拍", "确认")));
    }
}
