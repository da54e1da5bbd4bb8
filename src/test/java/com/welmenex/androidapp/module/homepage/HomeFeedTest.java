package com.welmenex.androidapp.module.homepage;

import static com.welmenex.androidapp.StartFlow.await;
import static com.welmenex.androidapp.StartFlow.awaitNextStarted;
import static com.welmenex.androidapp.StartFlow.awaitText;
import static com.welmenex.androidapp.StartFlow.find;
import static com.welmenex.androidapp.StartFlow.nameOf;
import static com.welmenex.androidapp.StartFlow.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralsavex.welmenex.module.live.bean.LiveRoomRouterData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.welmenex.androidapp.StartFlow;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.HomeNavCache;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home tab (HomeTabFragmentV2): the top navs the server sends (/site/top-navs), one H5 feed page
 * per nav, the live tip, the pull-down refresh, and a product card of the feed opening the product page.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    private static final String WEB = "https://app.shop.example";
    @Rule
    public final StartFlow.StandIn standIn = new StartFlow.StandIn();

    @Test
    public void feedShowsTheServersNavsAndItsProductCardOpensTheProductPage() throws Exception {
        Activity main = StartFlow.firstRun();
        View root = main.getWindow().getDecorView();
        awaitText(root, "首饰");
        List<String> tabs = StartFlow.texts(find(root, "vTabContainer"));
        assertEquals(List.of("推荐", "包袋", "腕表", "首饰"), tabs);
        // The live tip (/live/popup) slides in 3 s after its answer; a touch on it opens its live room, and after its
        // count and slide-out the feed lies uncovered.
        await("the live tip's answer", () -> "包袋专场直播".equals(((TextView) find(root, "anchoron_tips_title1")).getText().toString()));
        assertEquals(0, find(root, "vLiveTips").getHeight());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        awaitText(root, "正在直播 328人观看");
        StartFlow.tap(find(root, "anchoron_tips_layout"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent room = shadowOf(StartFlow.app()).getNextStartedActivity();
        assertEquals("com.ralsavex.welmenex.module.live.LiveRoomActivity", nameOf(room));
        assertEquals("701", ((LiveRoomRouterData) room.getSerializableExtra("router_data")).getRoomId());
        assertEquals(0, find(root, "vLiveTips").getHeight());
        await("the selected nav's feed page loads", () -> loaded(root).contains(WEB + "/site/index?tab=tab1"));

        StartFlow.tapText(find(root, "vTabContainer"), "腕表");
        await("the clicked nav's feed page loads", () -> loaded(root).contains(WEB + "/page/view?pid=25179"));

        // A product card of the feed: the page script asks the app to jump to the product.
        WebView feed = page(root, WEB + "/page/view?pid=25179");
        StartFlow.postMessage(feed, "{\"method\":\"jump\",\"callback\":\"cb\",\"payload\":\"{\\\"url\\\":\\\"welmenex://product?id=5002\\\"}\"}");
        // IntentRouter's URL opener routes the app's link to the product page
        Intent product = awaitNextStarted();
        assertEquals("com.welmenex.androidapp.module.product.ProductInfoV4BActivity", nameOf(product));
        assertEquals("5002", IntentRouter.getProductId(product));
    }

    /** A pull on the feed asks the navs again: a new version rebuilds the tabs, the same one keeps them. */
    @Test
    public void pullDownTakesANewNavVersionAndKeepsTheSameOne() throws Exception {
        View root = StartFlow.firstRun().getWindow().getDecorView();
        awaitText(root, "首饰");
        SmartRefreshLayout refresh = (SmartRefreshLayout) find(root, "vRefreshLayout");

        JSONObject navs = standIn.server.backend.data.getJSONObject("topNavs");
        navs.put("version", "2");
        navs.getJSONArray("navs").getJSONObject(3).put("text", "鞋服");
        pull(refresh);
        awaitText(find(root, "vTabContainer"), "鞋服");
        assertFalse(StartFlow.texts(root).contains("首饰"));

        navs.getJSONArray("navs").getJSONObject(3).put("text", "箱包");
        pull(refresh);
        await("the navs answered", () -> "箱包".equals(HomeNavCache.getHomeTopNav().getNavs().get(3).getText()));
        StartFlow.idle();
        assertEquals("same version: the tabs stay", List.of("推荐", "包袋", "腕表", "鞋服"), StartFlow.texts(find(root, "vTabContainer")));
    }

    /**
     * Without navs from the server the home tab shows the navs it kept from the last answer; a feed
     * page that fails to load shows the reload state, and reload asks again.
     */
    @Test
    public void failuresFallBackToKeptNavsAndReload() throws Exception {
        JSONObject navs = standIn.server.backend.data.getJSONObject("topNavs");
        navs.getJSONArray("navs").getJSONObject(3).put("text", "鞋服");
        Activity first = StartFlow.firstRun();
        awaitText(first.getWindow().getDecorView(), "鞋服");
        first.finish();

        standIn.server.backend.data.remove("topNavs");
        open(StartFlow.launcherIntent());
        Activity main = open(awaitNextStarted());
        View root = main.getWindow().getDecorView();
        awaitText(find(root, "vTabContainer"), "鞋服");
        StartFlow.settle(); // the start's requests land before the feed page is taken (a late nav answer rebuilds the tabs' pages)

        await("feed page", () -> loaded(root).contains(WEB + "/site/index?tab=tab1"));
        WebView page = page(root, WEB + "/site/index?tab=tab1");
        View reload = find((View) page.getParent(), "reloadLayout");
        assertFalse(reload.isShown());
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "net::ERR_CONNECTION_REFUSED", WEB + "/site/index?tab=tab1");
        StartFlow.idle();
        assertTrue("reload state shown", reload.isShown());
        assertFalse(page.isShown());

        navs.getJSONArray("navs").getJSONObject(3).put("text", "首饰");
        standIn.server.backend.data.put("topNavs", navs);
        StartFlow.tap(find((View) page.getParent(), "reloadButton"));
        assertFalse(reload.isShown());
        awaitText(find(root, "vTabContainer"), "首饰");
        await("the feed page shown again", () -> loaded(root).contains(WEB + "/site/index?tab=tab1") && page(root, WEB + "/site/index?tab=tab1").isShown());
    }

    /**
     * A pull released past the header: what the refresh layout then calls (its drag animation is
     * cancelled before it ends under Robolectric).
     */
    private static void pull(SmartRefreshLayout refresh) throws Exception {
        java.lang.reflect.Field listener = SmartRefreshLayout.class.getDeclaredField("mOnMultiListener");
        listener.setAccessible(true);
        ((OnRefreshListener) listener.get(refresh)).onRefresh(refresh);
        StartFlow.idle();
    }

    /** The addresses the feed pages' web views loaded. */
    static List<String> loaded(View root) {
        List<String> out = new ArrayList<>();
        for (WebView w : webViews(root, new ArrayList<>())) out.add(shadowOf(w).getLastLoadedUrl());
        return out;
    }

    static WebView page(View root, String url) {
        for (WebView w : webViews(root, new ArrayList<>())) if (url.equals(shadowOf(w).getLastLoadedUrl())) return w;
        throw new AssertionError("no page " + url);
    }

    private static List<WebView> webViews(View v, List<WebView> out) {
        if (v instanceof WebView) out.add((WebView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) webViews(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }
}
