package com.welmenex.androidapp.module.mine;

import static com.welmenex.androidapp.StartFlow.awaitNextStarted;
import static com.welmenex.androidapp.StartFlow.awaitText;
import static com.welmenex.androidapp.StartFlow.click;
import static com.welmenex.androidapp.StartFlow.nameOf;
import static com.welmenex.androidapp.StartFlow.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welmenex.androidapp.StartFlow;
import com.welmenex.androidapp.module.h5.BaseH5Fm;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.standin.StandInServer;

import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The user centre ("mine" tab of the main screen) against the stand-in backend: the login entry
 * when logged out, the user and the counts the server sends once logged in, and the settings page
 * (an H5 page whose script calls the app's logout) back to logged out.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    private static final String NOMAL = "com.welmenex.androidapp.activity.NomalActivity";
    @Rule
    public final StartFlow.StandIn standIn = new StartFlow.StandIn();

    @Test
    public void mineTabLogsInShowsCountsAndLogsOutFromSettings() throws Exception {
        Activity main = StartFlow.firstRun();
        View root = main.getWindow().getDecorView();
        click(root, "tablayoutMineFmB");
        refreshDelay();
        awaitText(root, "点击登录");
        StartFlow.tapText(root, "点击登录");
        String login = nameOf(awaitNextStarted());
        assertTrue("login page, got " + login, login != null && login.startsWith("com.welmenex.androidapp.module.login."));

        standIn.server.backend.wishList.add("5001"); // the user's wish list on the server
        StartFlow.login();
        backTo(main);
        awaitText(root, "测试用户"); // /my/base-info
        awaitText(root, "想买单 1"); // /my/page-infos-v5, with the order counts
        List<String> shown = texts(root);
        // data.json's orders: one unpaid, two shipped
        assertEquals("1", shown.get(shown.indexOf("待付款") + 1));
        assertEquals("2", shown.get(shown.indexOf("待收货") + 1));
        // the member level card: its tip and gifts; a touch on its header opens the level's page
        View level = StartFlow.find(root, "vUserLevel");
        awaitText(level, "再消费 2000 元升级铂金会员");
        assertTrue(texts(level).containsAll(List.of("生日礼", "满1000减100", "包邮券", "每月2张", "专属客服")));
        click(level, "header");
        assertEquals("https://app.shop.example/my/level", awaitNextStarted().getStringExtra("url"));

        click(root, "settingsIcon");
        Intent settings = awaitNextStarted();
        assertEquals(NOMAL, nameOf(settings));
        Activity page = StartFlow.open(settings);
        BaseH5Fm h5 = null;
        for (Fragment f : ((FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseH5Fm) h5 = (BaseH5Fm) f;
        }
        assertNotNull(h5);
        String url = shadowOf(h5.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://app.shop.example/user/setting?"));
        // the page's script: plumJsbridge.postMessage(...)
        StartFlow.settle(); // the tab's tip pop-up (/my/tip) has come before the page asks to log out
        StartFlow.postMessage(h5.webView, "{\"method\":\"logout\",\"payload\":\"{\\\"tab\\\":\\\"my\\\"}\"}");
        Dialog confirm = StartFlow.shownDialog();
        assertNotNull("logout asks first", confirm);
        StartFlow.tapText(confirm.getWindow().getDecorView(), "确定");
        assertFalse(UserSession.isLoggedIn());
        StartFlow.await("settings page closed", page::isFinishing);
        StartFlow.await("session ended on the server", () -> !standIn.server.backend.loggedIn());

        backTo(main);
        awaitText(root, "点击登录");
        assertFalse(texts(root).contains("测试用户"));
        StartFlow.await("no seller cards logged out", () -> !texts(root).contains("我的在售")); // once /my/page-infos-v5 has answered
        assertFalse("no level card logged out", level.isShown());
    }

    @Test
    public void entriesAskForLoginOnlyWhileLoggedOut() throws Exception {
        Activity main = StartFlow.firstRun();
        View root = main.getWindow().getDecorView();
        click(root, "tablayoutMineFmB");
        refreshDelay();
        awaitText(root, "想买单");
        // the seller pop (/api/seller/list-pop) in the fission dialog: its page's zoomShareView sizes the web view to its 3:4
        StartFlow.await("the seller pop", () -> ReflectionHelpers.getField(mine(main), "sellerPopDialog") != null);
        android.webkit.WebView web = ((com.welmenex.androidapp.databinding.DialogShareFissionBinding) ReflectionHelpers.getField(
                ReflectionHelpers.getField(mine(main), "sellerPopDialog"), "binding")).webView;
        StartFlow.postMessage(web, "{\"method\":\"zoomShareView\",\"payload\":\"{\\\"width\\\":3,\\\"height\\\":4}\"}");
        assertEquals(Math.round(400 * web.getResources().getDisplayMetrics().density), web.getLayoutParams().height);
        // its page loads (what the WebView tells its client; Robolectric loads no page): shown 2 s later, closed from its ×
        Dialog pop = (Dialog) ReflectionHelpers.getField(mine(main), "sellerPopDialog");
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue("the fission dialog shown", pop.isShowing());
        click(pop, "closeImage");
        assertFalse("closed from its ×", pop.isShowing());
        StartFlow.tapText(root, "想买单");
        String login = nameOf(awaitNextStarted());
        assertTrue("login page, got " + login, login != null && login.startsWith("com.welmenex.androidapp.module.login."));

        standIn.server.backend.wishList.add("5001");
        StartFlow.login();
        backTo(main);
        awaitText(root, "测试用户"); // /my/base-info
        awaitText(root, "想买单 1"); // /my/page-infos-v5 builds the entries anew: touched once it has come
        StartFlow.tapText(root, "想买单");
        Intent page = awaitNextStarted();
        assertEquals(NOMAL, nameOf(page));
        assertEquals("https://app.shop.example/wishlist/index", page.getStringExtra("url"));
        // the wallet's entries and the avatar open their pages
        List<String> opened = new java.util.ArrayList<>();
        for (String entry : new String[] {"余额", "优惠券", "红豆"}) {
            StartFlow.tapText(StartFlow.find(root, "myWalletView"), entry);
            opened.add(awaitNextStarted().getStringExtra("url"));
        }
        click(root, "avatar");
        opened.add(awaitNextStarted().getStringExtra("url"));
        // the sign and message entries; the seller's entries and to-handle cards (data.json's sales), each with its
        // countdown: 去发货 shows first, 去确认 once the carousel has turned (5 s)
        click(root, "signInGiftIcon");
        opened.add(awaitNextStarted().getStringExtra("url"));
        click(root, "messageLayout");
        opened.add(awaitNextStarted().getStringExtra("url"));
        assertTrue(texts(root).containsAll(List.of("我的在售", "2", "我卖出的", "1")));
        for (String entry : new String[] {"我的在售", "我卖出的", "去发货"}) {
            StartFlow.tapText(root, entry);
            opened.add(awaitNextStarted().getStringExtra("url"));
        }
        assertTrue(texts(root).stream().anyMatch(t -> t.matches("1天23小时\\d+分\\d+秒后未发货将取消订单")));
        // the carousel turns after 5 s; its pager slides as the window is drawn (Robolectric draws no frames)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5_000));
        StartFlow.frames(root);
        assertTrue(texts(root).stream().anyMatch(t -> t.matches("23小时\\d+分\\d+秒后未确认将退回")));
        StartFlow.tapText(root, "去确认");
        opened.add(awaitNextStarted().getStringExtra("url"));
        assertEquals(List.of("https://app.shop.example/my/balance", "https://app.shop.example/voucher/list", "https://app.shop.example/my/red-beans",
                "https://app.shop.example/product/personal-page?seller_id=10001", "https://app.shop.example/future/pages/sign/index",
                "https://app.shop.example/message/index", "https://app.shop.example/seller/product?status=onsale",
                "https://app.shop.example/seller/product?status=sold", "https://app.shop.example/seller/ship?sale_id=c3001",
                "https://app.shop.example/seller/confirm-price?sale_id=c3002"), opened);
    }

    @Test
    public void failedLoadShowsNoNetworkAndReloadBringsThePageBack() throws Exception {
        Activity main = StartFlow.firstRun();
        View root = main.getWindow().getDecorView();
        standIn.server.close();
        click(root, "tablayoutMineFmB");
        refreshDelay();
        View tab = mine(main).getView();
        View noNetwork = StartFlow.find(tab, "noNetworkRoot");
        StartFlow.await("no network shown", () -> noNetwork.getVisibility() == View.VISIBLE);

        standIn.server = StandInServer.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        click(noNetwork, "tv_reload_1");
        awaitText(tab, "点击登录");
        assertEquals(View.GONE, noNetwork.getVisibility());
    }

    private static MyFragmentV2 mine(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof MyFragmentV2) return (MyFragmentV2) c;
            }
        }
        throw new AssertionError("no mine tab");
    }

    /** The tab reloads 500 ms after it is shown. */
    private static void refreshDelay() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The user comes back to the main screen from a page opened over it. */
    private static void backTo(Activity main) {
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        refreshDelay();
    }
}
