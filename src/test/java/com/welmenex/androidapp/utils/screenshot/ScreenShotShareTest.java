package com.welmenex.androidapp.utils.screenshot;

import static com.welmenex.androidapp.StartFlow.awaitNextStarted;
import static com.welmenex.androidapp.StartFlow.click;
import static com.welmenex.androidapp.StartFlow.launcherIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import com.welmenex.androidapp.StartFlow;
import com.welmenex.androidapp.bean.ProductInfoRouterData;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.share.ImageShareDialog;
import com.welmenex.androidapp.wxapi.WeChatJobTest;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * A screenshot taken while the app is in front: the system writes it to its screenshot folder, which
 * ScreenShotManager watches from the app's coming to the foreground on; the page on top offers it for sharing, and
 * a touch on 微信好友 (WeChat installed) sends it to WeChat.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real bitmaps: the shared shot is written to a PNG and read back before it goes to WeChat
public class ScreenShotShareTest {
    @Rule
    public final StartFlow.StandIn standIn = new StartFlow.StandIn();

    @Test
    public void screenshotOnTheProductPageOffersTheShareDialog() throws Exception {
        shadowOf(StartFlow.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        WeChatJobTest.weChatInstalled();
        File shots = new File(Environment.getExternalStorageDirectory(), "DCIM/Screenshots");
        shots.mkdirs();
        // a first run (consent given), then the app sent to the background and brought back
        ActivityController<?> splash = start(launcherIntent());
        click(StartFlow.shownDialog(), "btnAgreed");
        ActivityController<?> guide = start(awaitNextStarted());
        click(guide.get(), "guide_btn");
        ActivityController<?> main = start(awaitNextStarted());
        for (ActivityController<?> c : new ActivityController<?>[] {splash, guide, main}) {
            c.pause().stop();
        }
        main.start().resume();
        AtomicBoolean watching = field(ScreenShotManager.getInstance(), "monitorFlag");
        StartFlow.await("screenshot folder watched", watching::get);

        ProductInfoRouterData data = new ProductInfoRouterData();
        data.setProductId("5001");
        IntentRouter.openProductInfo(main.get(), data, null);
        Activity page = StartFlow.open(awaitNextStarted());
        StartFlow.awaitText(page.getWindow().getDecorView(), "Aurelia 经典皮革手提包 黑色");
        // as the system's screenshot tool writes: a pending file, renamed when done
        File pending = new File(shots, ".pending-1-Screenshot_1.png");
        Files.write(pending.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        Files.move(pending.toPath(), new File(shots, "Screenshot_1.png").toPath());

        StartFlow.await("share dialog", () -> StartFlow.shownDialog() instanceof ImageShareDialog);
        View dialog = StartFlow.shownDialog().getWindow().getDecorView();
        assertTrue(StartFlow.texts(dialog).containsAll(List.of("微信好友", "朋友圈", "保存图片")));
        // the shot goes to a WeChat chat
        StartFlow.tapText(dialog, "微信好友");
        Intent request = awaitNextStarted();
        assertEquals("WeChat's share request", "com.tencent.mm", request.getComponent().getPackageName());
        assertEquals(SendMessageToWX.Req.WXSceneSession, new SendMessageToWX.Req(request.getExtras()).scene);
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<?> start(Intent intent) throws Exception {
        ActivityController<?> c = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        StartFlow.idle();
        return c;
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }
}
