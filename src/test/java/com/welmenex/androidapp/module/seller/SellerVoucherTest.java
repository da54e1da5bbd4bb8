package com.welmenex.androidapp.module.seller;

import static com.welmenex.androidapp.StartFlow.await;
import static com.welmenex.androidapp.StartFlow.awaitNextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.welmenex.androidapp.StartFlow;
import com.welmenex.androidapp.bean.SellerRouterData;
import com.welmenex.androidapp.router.IntentRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The seller page (IntentRouter.openSeller, as the sell tab opens it) and its voucher. */
@RunWith(RobolectricTestRunner.class)
public class SellerVoucherTest {
    /**
     * JUnit builds a new test instance per test, so each test gets a fresh StandIn and sees no
     * other test's received vouchers or failing paths.
     */
    @Rule
    public final StartFlow.StandIn standIn = new StartFlow.StandIn();

    /** The tab bar's 卖闲置 opens the sell pop-up; its two choices open their pages with one seller_sid, its close closes it. */
    @Test
    public void sellTabOpensTheSellChoices() throws Exception {
        Activity main = StartFlow.firstRun();
        StartFlow.login();
        StartFlow.tapText(StartFlow.find(main.getWindow().getDecorView(), "tabLayout"), "卖闲置"); // the tab bar's middle tab
        Intent intent = awaitNextStarted();
        assertEquals(SellerDialogActivity.class.getName(), StartFlow.nameOf(intent));
        Activity sell = StartFlow.open(intent);
        View screen = sell.getWindow().getDecorView();
        StartFlow.awaitText(screen, "极速回收");
        StartFlow.tapText(screen, "极速回收");
        // awaitNextStarted consumes intents in order, so each URL must be read right after its own
        // tap, before the next one.
        String recycle = awaitNextStarted().getStringExtra("url");
        StartFlow.tapText(screen, "寄卖");
        String consign = awaitNextStarted().getStringExtra("url");
        // The sid is whatever follows "seller_sid=", e.g. "…?seller_sid=abc" gives "abc". Both
        // URLs are then compared against that same value, which proves the two choices share one
        // sid without the test knowing it.
        String sid = recycle.substring(recycle.indexOf("seller_sid=") + "seller_sid=".length());
        assertEquals("https://app.shop.example/recycle/index?seller_sid=" + sid, recycle);
        assertEquals("https://app.shop.example/seller/consign?seller_sid=" + sid, consign);
        // Close must finish the pop-up itself, which isFinishing confirms.
        StartFlow.click(sell, "ivClose");
        assertTrue(sell.isFinishing());
    }

    /** The voucher's stamp receives the page's code (SELL100) for the logged-in seller. */
    @Test
    public void voucherIsReceived() throws Exception {
        Activity main = StartFlow.firstRun();
        StartFlow.login();
        IntentRouter.openSeller(main, new SellerRouterData(), null);
        Intent intent = awaitNextStarted();
        assertEquals(SellerActivity.class.getName(), StartFlow.nameOf(intent));
        Activity seller = StartFlow.open(intent);
        StartFlow.awaitText(seller.getWindow().getDecorView(), "寄卖 最快当天到账");
        await("the voucher stamp's picture", () -> StartFlow.find(seller.getWindow().getDecorView(), "sellerIcVoucher").isShown());
        StartFlow.click(seller, "sellerIcVoucher");
        StartFlow.tapText(StartFlow.shownDialog().getWindow().getDecorView(), "领取");
        // Receiving is asynchronous, so the toast is polled rather than checked once.
        await("received", () -> "领取成功".equals(toast()));
        assertTrue(standIn.server.backend.vouchersReceived.contains("v40"));
        StartFlow.tapText(seller.getWindow().getDecorView(), "回收 专业估价"); // 回收: the rule page of the seller page's category
        assertEquals("https://app.shop.example/recycle/index?cate_id=1", awaitNextStarted().getStringExtra("url"));
        StartFlow.click(seller, "mine_bannner_item"); // the banner's picture: its link's page
        Intent banner = awaitNextStarted();
        assertEquals("com.welmenex.androidapp.activity.NomalActivity", StartFlow.nameOf(banner));
        assertEquals("https://app.shop.example/seller/intro-new", IntentRouter.getUrl(banner));
    }

    /** The seller page's data failing (the connection dropped), the page says the network failed. */
    @Test
    public void failedPageSaysSo() throws Exception {
        Activity main = StartFlow.firstRun();
        StartFlow.login();
        // Registered before openSeller, so the page's first request to /seller/index already
        // fails.
        standIn.server.failing.add("/seller/index");
        IntentRouter.openSeller(main, new SellerRouterData(), null);
        Activity seller = StartFlow.open(awaitNextStarted());
        View page = seller.getWindow().getDecorView();
        await("the reload view", () -> StartFlow.find(page, "reloadView").isShown());
        StartFlow.awaitText(page, "网络不给力，请检查网络后重试");
        // A positive height shows the no-network layout was actually measured, not just made
        // visible.
        assertTrue(StartFlow.find(page, "noNetworkRoot").getHeight() > 0);
    }

    /**
     * Returns "" when no toast exists yet, so the await above can compare with equals before any
     * toast appears.
     */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? "" : ((TextView) StartFlow.find(toast.getView(), "toast_tv")).getText().toString();
    }
}
