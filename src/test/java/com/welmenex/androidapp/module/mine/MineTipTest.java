package com.welmenex.androidapp.module.mine;

import static com.welmenex.androidapp.StartFlow.await;
import static com.welmenex.androidapp.StartFlow.awaitText;
import static com.welmenex.androidapp.StartFlow.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.welmenex.androidapp.StartFlow;
import com.welmenex.androidapp.dialog.TipDialog;
import com.welmenex.androidapp.router.IntentRouter;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The mine tab: its services, no dialog without a tip, the server's tip once logged in, and its picture and level tips. */
@RunWith(RobolectricTestRunner.class)
public class MineTipTest {
    @Rule
    public final StartFlow.StandIn standIn = new StartFlow.StandIn();

    @Test
    public void servicesShowAndTheTipOnlyWhenThereIsOne() throws Exception {
        android.app.Activity main = StartFlow.firstRun();
        View root = main.getWindow().getDecorView();
        click(root, "tablayoutMineFmB");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the tab reloads 500 ms after it is shown
        awaitText(root, "在线客服");
        StartFlow.settle();
        assertNull("no tip, no dialog", StartFlow.shownDialog());

        StartFlow.login();
        // back on the main screen (as from the login page): the tab refreshes
        ReflectionHelpers.callInstanceMethod(android.app.Activity.class, main, "performPause");
        ReflectionHelpers.callInstanceMethod(android.app.Activity.class, main, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        await("the tip", () -> StartFlow.shownDialog() instanceof TipDialog);
        assertTrue(StartFlow.texts(StartFlow.shownDialog().getWindow().getDecorView()).contains("新人礼包已到账"));
    }

    /** A service whose link is one of the app's own (welmenex://category) opens that screen, not a web page. */
    @Test
    public void serviceWithAnAppLinkOpensItsScreen() throws Exception {
        com.alibaba.fastjson.JSONObject tool = new com.alibaba.fastjson.JSONObject();
        tool.put("title", "全部分类");
        tool.put("img", "https://app.shop.example/img/tool-support.png");
        tool.put("link", "welmenex://category");
        tool.put("loginRequired", false);
        standIn.server.backend.data.getJSONArray("mineTools").add(0, tool);
        android.app.Activity main = StartFlow.firstRun();
        View root = main.getWindow().getDecorView();
        click(root, "tablayoutMineFmB");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the tab reloads 500 ms after it is shown
        awaitText(root, "全部分类");
        StartFlow.tapText(root, "全部分类");
        android.content.Intent page = StartFlow.awaitNextStarted();
        assertEquals("com.welmenex.androidapp.activity.NomalActivity", StartFlow.nameOf(page));
        assertEquals("the category screen", 2, IntentRouter.getJmSubType(page));
        assertNull("no web page", IntentRouter.getUrl(page));
    }

    /**
     * The server's other tips, each once a login: the picture pop-up, closed from its ×; the level's retention, whose
     * button opens its page and whose × closes it.
     */
    @Test
    public void pictureAndLevelTipsCloseAndOpen() throws Exception {
        android.app.Activity main = StartFlow.firstRun();
        click(main.getWindow().getDecorView(), "tablayoutMineFmB");
        com.alibaba.fastjson.JSONObject data = standIn.server.backend.data;
        data.put("myTip", data.get("myTipImage"));
        Dialog picture = loginFor(main, MineImageDialog.class);
        click(picture, "closeImage");
        assertFalse("the picture closes from its ×", picture.isShowing());

        data.put("myTip", data.get("myTipLevel"));
        Dialog level = loginFor(main, UserLevelRetentionDialog.class);
        View window = level.getWindow().getDecorView();
        assertTrue(StartFlow.texts(window).containsAll(java.util.List.of("金卡会员将在3天后过期", "再消费 2000 元即可保级")));
        click(level, "buttonImage");
        assertFalse(level.isShowing());
        assertEquals("https://app.shop.example/my/level?from=retention", IntentRouter.getUrl(StartFlow.awaitNextStarted()));
        Dialog again = loginFor(main, UserLevelRetentionDialog.class);
        click(again, "closeImage");
        assertFalse("the level's tip closes from its ×", again.isShowing());
    }

    /** A login (a new session: the server's tip again), back on the main screen, until the tab shows that tip's dialog. */
    private static Dialog loginFor(android.app.Activity main, Class<? extends Dialog> type) throws Exception {
        StartFlow.login();
        ReflectionHelpers.callInstanceMethod(android.app.Activity.class, main, "performPause");
        ReflectionHelpers.callInstanceMethod(android.app.Activity.class, main, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        await("the tip", () -> type.isInstance(StartFlow.shownDialog()));
        StartFlow.settle();
        return StartFlow.shownDialog();
    }
}
