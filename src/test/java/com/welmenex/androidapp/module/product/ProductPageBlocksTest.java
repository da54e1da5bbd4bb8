package com.welmenex.androidapp.module.product;

import static com.welmenex.androidapp.StartFlow.await;
import static com.welmenex.androidapp.StartFlow.awaitNextStarted;
import static com.welmenex.androidapp.StartFlow.awaitText;
import static com.welmenex.androidapp.StartFlow.click;
import static com.welmenex.androidapp.StartFlow.find;
import static com.welmenex.androidapp.StartFlow.tapText;
import static com.welmenex.androidapp.StartFlow.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.StartFlow;
import com.welmenex.androidapp.module.product.infopic.ProductConditionLevelActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The product page's blocks on the stand-in's products that have them (data.json: 5001 with a
 * seller note, real shots, a defect and a notice; 5009 brand-new; 5010 in seckill; 5011 sold), touched
 * where they are drawn on the phone's screen, the page's list scrolled to them first.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductPageBlocksTest {
    @Rule
    public final StartFlow.StandIn standIn = new StartFlow.StandIn();

    @Test
    public void buyNowOpensTheOrderPage() throws Exception {
        View root = page("5004", true);
        awaitText(root, "15800");
        tapText(root, "加入购物袋"); // buy now on a product already in the cart
        await("in the cart", () -> standIn.server.backend.cartIds().contains("5004"));
        tapText(root, "立即购买");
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
        scrollTo(root, find(root, "headerVoucherView"));
        tapText(find(root, "headerVoucherView"), "领券");
        await("voucher rows", () -> StartFlow.shownDialog() != null && find(StartFlow.shownDialog().getWindow().getDecorView(), "item_voucher_receive") != null);
        tapText(StartFlow.shownDialog().getWindow().getDecorView(), "领取");
        await("received", () -> standIn.server.backend.vouchersReceived.contains("v10"));
        awaitText(root, "在售商品数: 3");
        // scrolled past a screen: the sell-the-same bubble (/float/want-sell) for a few seconds; the notices run in the
        // title bar once the page is scrolled past the photos
        RecyclerView list = (RecyclerView) find(root, "productinfo_recycle");
        await("the sell bubble and the notices", () -> {
            list.scrollBy(0, 200);
            list.scrollBy(0, -100);
            return texts(root).contains("你有闲置的Aurelia吗？寄卖最快当天到账") && find(root, "textBannerView").isShown();
        });
        awaitText(find(root, "textBannerView"), "3分钟前 买走了同款");
        // the recommendations under the page: a touch on a card opens its product
        StartFlow.tap(scrollTo(root, () -> StartFlow.shownText(list, "Aurelia 链条单肩包", false)));
        Intent card = awaitNextStarted();
        assertEquals(ProductInfoV4BActivity.class.getName(), StartFlow.nameOf(card));
        awaitText(StartFlow.open(card).getWindow().getDecorView(), "Aurelia 链条单肩包 米白");
        // the first page's recommendations, scrolled to their end: the list's footer says there is no more
        await("the list's end", () -> {
            list.scrollBy(0, 600);
            return StartFlow.shownText(list, "没有更多了", true) != null;
        });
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
        tapText(find(dialog, "labels"), "酒红");
        tapText(dialog, "立即购买");
        Intent order = awaitNextStarted();
        assertTrue("order page, got " + order, order.getExtras().toString().contains("/order/create?id=o"));
    }

    /** A sold product's page offers the sold-out pop-up with its suggestions (an on-sale one never shows it); its close hides it. */
    @Test
    public void soldProductOffersTheSoldOutPopUp() throws Exception {
        View root = page("5011", false);
        View pop = find(root, "soldOutPopView");
        await("the sold-out pop-up's suggestions", () -> pop.isShown() && ((RecyclerView) find(pop, "recommendList")).getChildCount() > 0);
        assertTrue(texts(pop).contains("已抢光"));
        click(pop, "closeImage");
        assertFalse(pop.isShown());
        awaitText(root, "已拍光");
        // the status lies over the add-cart and buy buttons and takes their touches (logged out, each would ask login)
        tapText(root, "加入购物袋");
        tapText(root, "立即购买");
        StartFlow.settle();
        assertNull(shadowOf(StartFlow.app()).getNextStartedActivity());
    }

    @Test
    public void seckillReminderTurnsToRemindedWithToast() throws Exception {
        View root = page("5010", true);
        // what the window manager tells a device's window once its activity shows (Robolectric never marks a
        // window visible): the bottom panel is a LifecycleOwner started by window visibility, its observer waits for it
        ReflectionHelpers.callInstanceMethod(root.getParent(), "dispatchAppVisibility", ClassParameter.from(boolean.class, true));
        TextView status = (TextView) find(root, "cantBuyStatusView");
        await("remind button", () -> "提醒我".contentEquals(status.getText()));
        tapText(root, "提醒我");
        await("reminded", () -> "已提醒".contentEquals(status.getText()));
        assertEquals("秒杀开始前5分钟会提醒你", ((TextView) find(ShadowToast.getLatestToast().getView(), "toast_tv")).getText().toString());
        assertTrue(standIn.server.backend.reminders.contains("seckill:5010"));
    }

    /**
     * The price's 公价, the brand row's 进入品牌 and the condition row (9成新 with its 成色说明) open their pages; the flaw
     * photo opens the condition page, which shows the grade, the flaw check and the photo, and closes from its back.
     */
    @Test
    public void brandAndConditionRowsAndTheConditionPage() throws Exception {
        View root = page("5001", false);
        awaitText(find(root, "vPriceInfoViewV2"), "公价");
        View brand = find(root, "vBrandView");
        await("brand row", brand::isShown);
        scrollTo(root, brand);
        tapText(brand, "进入品牌");
        assertTrue(awaitNextStarted().getExtras().toString().contains("/search/result?brand_id=101"));
        View condition = find(find(root, "paramsLayout"), "vCondition");
        assertEquals("9成新", grade(condition));
        tapText(condition, "成色说明");
        assertTrue(awaitNextStarted().getExtras().toString().contains("/help/condition?category_id=1"));

        View flaws = find(root, "vFlawLayout");
        await("the flaw block", () -> find(flaws, "ivPhoto") != null && find(flaws, "ivPhoto").isShown());
        scrollTo(root, find(flaws, "ivPhoto"));
        click(flaws, "ivPhoto");
        Intent next = awaitNextStarted();
        assertEquals(ProductConditionLevelActivity.class.getName(), StartFlow.nameOf(next));
        Activity page = StartFlow.open(next);
        View shown = page.getWindow().getDecorView();
        for (String word : new String[] {"瑕疵已在实拍图中标出", "成色说明", "1处瑕疵痕迹", "底角轻微磨损"}) {
            awaitText(shown, word);
        }
        assertEquals("9成新", grade(find(shown, "vCondition")));
        assertTrue("the photo", StartFlow.showsSomething(find(shown, "ivPhoto")));
        click(shown, "imgBack");
        assertTrue(page.isFinishing());
    }

    /** The condition row's grade as shown: its number and unit. */
    private static String grade(View condition) {
        return String.join("", texts(find(condition, "tvLevelNum"))) + String.join("", texts(find(condition, "tvLevelNumUnit")));
    }

    @Test
    public void realShotOpensTheMediaViewer() throws Exception {
        View root = page("5001", false);
        RecyclerView shots = (RecyclerView) find(root, "shot1Recycler");
        await("real shots", () -> shots.isShown() && shots.getChildCount() > 0);
        scrollTo(root, shots);
        click(shots.getChildAt(0), "productinfo_pictrue");
        Intent viewer = awaitNextStarted();
        assertEquals(ProductMediaViewActivity.class.getName(), StartFlow.nameOf(viewer));
        View media = StartFlow.open(viewer).getWindow().getDecorView();
        awaitText(media, "正面");
        // a flaw's close-up on the page opens the flaw pictures
        View flaws = find(root, "vFlawLayout");
        await("the flaw block", () -> find(flaws, "ivImage") != null && find(flaws, "ivImage").isShown());
        scrollTo(root, find(flaws, "ivImage"));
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

    private static void scrollTo(View root, View target) {
        scrollTo(root, () -> target);
    }

    /**
     * Scrolls the page's list down as a finger does, at most 600 px at a time, until the view (null while it is not
     * there yet) lies in the list's middle half.
     */
    private static View scrollTo(View root, java.util.function.Supplier<View> target) {
        RecyclerView list = (RecyclerView) find(root, "productinfo_recycle");
        int[] at = new int[2];
        int[] box = new int[2];
        for (int i = 0; i < 60; i++) {
            View view = target.get();
            int off = 600;
            if (view != null && view.isShown()) {
                view.getLocationInWindow(at);
                list.getLocationInWindow(box);
                off = at[1] + view.getHeight() / 2 - (box[1] + list.getHeight() / 2);
                if (Math.abs(off) < list.getHeight() / 4) {
                    return view;
                }
            }
            list.scrollBy(0, Math.max(-600, Math.min(600, off)));
            StartFlow.idle();
        }
        throw new AssertionError("could not scroll to " + target.get());
    }
}
