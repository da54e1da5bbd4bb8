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
import android.widget.GridView;

import com.welmenex.androidapp.StartFlow;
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
 * shutter gives the page its shot; picture search, whose CameraView preview can't run on this host
 * (README), searches a picture picked in the album and opens the result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraJobTest {
    @Rule
    public final StartFlow.StandIn standIn = new StartFlow.StandIn();

    @Test
    public void shutterOnTheTakePicturePageGivesItsShotToConfirm() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        IntentRouter.openTakePicture(StartFlow.firstRun(), "{\"data\":{\"photos\":[{\"name\":\"front\",\"type\":\"front\"}]}}", 1);
        Activity take = open(awaitNextStarted());
        Thread.sleep(1_000); // the shutter takes one click a second
        click(take, "takepictrue_take");
        assertTrue("the shot waits for confirm", StartFlow.find(take.getWindow().getDecorView(), "takepictrue_confirmlayout").isShown());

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
}
