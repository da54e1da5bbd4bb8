package com.welmenex.androidapp.module.product;

import static com.welmenex.androidapp.StartFlow.await;
import static com.welmenex.androidapp.StartFlow.awaitNextStarted;
import static com.welmenex.androidapp.StartFlow.awaitText;
import static com.welmenex.androidapp.StartFlow.click;
import static com.welmenex.androidapp.StartFlow.find;
import static com.welmenex.androidapp.StartFlow.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.StartFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The product page's blocks on the stand-in's products that have them (data.json: 5001 with a
 * seller note, real shots, a defect and a notice; 5009 brand-new; 5010 in seckill).
 */
@RunWith(RobolectricTestRunner.class)
public class ProductPageBlocksTest {
    @Rule
    public final StartFlow.StandIn standIn = new StartFlow.StandIn();

    @Test
    public void buyNowOpensTheOrderPage() throws Exception {
        View root = page("5004", true);
        awaitText(root, "15800");
        click(root, "addCartView"); // buy now on a product already in the cart
        await("in the cart", () -> standIn.server.backend.cartIds().contains("5004"));
        click(root, "buyView");
        Intent order = awaitNextStarted();
        assertTrue("order page, got " + order, order.getExtras().size() > 0 && order.getExtras().toString().contains("/order/create?id=o"));
    }

    @Test
    public void sellerFaqVoucherBarNoticesAndSellBubbleShow() throws Exception {
        View root = page("5001", true);
        awaitText(root, "自用一年，一直放防尘袋里，配件齐全。");
        awaitText(root, "商品是正品吗？");
        awaitText(root, "满1000减100");
        // the voucher bar's dialog (/product-v2/discount-bar): a touch on the first row's 领取 receives it
        click(root, "promotionBarView");
        await("voucher rows", () -> StartFlow.shownDialog() != null && find(StartFlow.shownDialog().getWindow().getDecorView(), "item_voucher_receive") != null);
        View dialog = StartFlow.shownDialog().getWindow().getDecorView();
        StartFlow.tap(find(dialog, "item_voucher_receive"));
        await("received", () -> standIn.server.backend.vouchersReceived.contains("v10"));
        awaitText(root, "在售商品数: 3");
        // the notices run in the title bar once the page is scrolled past the photos
        RecyclerView list = (RecyclerView) find(root, "productinfo_recycle");
        java.util.List<RecyclerView.OnScrollListener> listeners = scrollListeners(list);
        await("notices loaded", () -> {
            for (RecyclerView.OnScrollListener l : listeners) {
                l.onScrolled(list, 0, 5000);
            }
            return find(root, "textBannerView").isShown();
        });
        awaitText(find(root, "textBannerView"), "3分钟前 买走了同款");
        // scrolled past a screen: the sell-the-same bubble (/float/want-sell)
        awaitText(root, "你有闲置的Aurelia吗？寄卖最快当天到账");
    }

    @Test
    public void brandNewBuyChoosesInTheSkuDialogThenOpensTheOrderPage() throws Exception {
        View root = page("5009", true);
        awaitText(root, "1590");
        click(root, "buyView");
        await("sku dialog", () -> StartFlow.shownDialog() instanceof ProductChoiceDialog);
        View dialog = StartFlow.shownDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("请选择\"颜色”"));
        await("colours", () -> find(dialog, "labels") != null);
        android.view.ViewGroup colours = (android.view.ViewGroup) find(dialog, "labels");
        assertTrue(colours.getChildAt(1).performClick()); // 酒红
        click(dialog, "choicedialog_buynow");
        Intent order = awaitNextStarted();
        assertTrue("order page, got " + order, order.getExtras().toString().contains("/order/create?id=o"));
    }

    @Test
    public void seckillReminderTurnsToRemindedWithToast() throws Exception {
        View root = page("5010", true);
        // what the window manager tells a device's window once its activity shows (Robolectric never marks a
        // window visible): the bottom panel is a LifecycleOwner started by window visibility, its observer waits for it
        ReflectionHelpers.callInstanceMethod(root.getParent(), "dispatchAppVisibility", ClassParameter.from(boolean.class, true));
        TextView status = (TextView) find(root, "cantBuyStatusView");
        await("remind button", () -> "提醒我".contentEquals(status.getText()));
        click(root, "cantBuyStatusView");
        await("reminded", () -> "已提醒".contentEquals(status.getText()));
        assertEquals("秒杀开始前5分钟会提醒你", ((TextView) find(ShadowToast.getLatestToast().getView(), "toast_tv")).getText().toString());
        assertTrue(standIn.server.backend.reminders.contains("seckill:5010"));
    }

    @Test
    public void realShotOpensTheMediaViewer() throws Exception {
        View root = page("5001", false);
        RecyclerView shots = (RecyclerView) find(root, "shot1Recycler");
        await("real shots", () -> shots.isShown() && shots.getChildCount() > 0);
        click(shots.getChildAt(0), "productinfo_pictrue");
        Intent viewer = awaitNextStarted();
        assertEquals(ProductMediaViewActivity.class.getName(), StartFlow.nameOf(viewer));
        View media = StartFlow.open(viewer).getWindow().getDecorView();
        awaitText(media, "正面");
        // a flaw's close-up on the page opens the flaw pictures
        View flaws = find(root, "vFlawLayout");
        await("the flaw block", () -> find(flaws, "ivImage") != null && find(flaws, "ivImage").isShown());
        click(flaws, "ivImage");
        awaitText(StartFlow.open(awaitNextStarted()).getWindow().getDecorView(), "底角轻微磨损");
    }

    private static View page(String id, boolean login) throws Exception {
        Activity main = StartFlow.firstRun();
        if (login) {
            StartFlow.login();
        }
        return ProductInfoJobTest.openProduct(main, id).getWindow().getDecorView();
    }

    /** The listeners the page added to its list (what a user's scroll reaches). */
    @SuppressWarnings("unchecked")
    private static java.util.List<RecyclerView.OnScrollListener> scrollListeners(RecyclerView list) throws Exception {
        java.lang.reflect.Field f = RecyclerView.class.getDeclaredField("mScrollListeners");
        f.setAccessible(true);
        return (java.util.List<RecyclerView.OnScrollListener>) f.get(list);
    }
}
