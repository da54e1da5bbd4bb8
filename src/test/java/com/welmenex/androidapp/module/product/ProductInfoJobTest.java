package com.welmenex.androidapp.module.product;

import static com.welmenex.androidapp.StartFlow.await;
import static com.welmenex.androidapp.StartFlow.awaitNextStarted;
import static com.welmenex.androidapp.StartFlow.awaitText;
import static com.welmenex.androidapp.StartFlow.find;
import static com.welmenex.androidapp.StartFlow.open;
import static com.welmenex.androidapp.StartFlow.tap;
import static com.welmenex.androidapp.StartFlow.tapText;
import static com.welmenex.androidapp.StartFlow.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.time.Duration;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.welmenex.androidapp.StartFlow;
import com.welmenex.androidapp.bean.ProductAddCartBean;
import com.welmenex.androidapp.bean.ProductInfoRouterData;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.retrofit.RetrofitClientManager;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The product page: opened as IntentRouter.openProductInfo opens it, it loads product 5001 from
 * the stand-in backend and shows its title and price; a logged-in user adds it to the cart (the new
 * user's add-to-cart mission tip, then done, its 去领取 opening the voucher list) and to the wish list from the bottom panel.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductInfoJobTest {
    @Rule
    public final StartFlow.StandIn standIn = new StartFlow.StandIn();

    @Test
    public void showsProductThenAddsToCartAndWishList() throws Exception {
        Activity main = StartFlow.firstRun();
        StartFlow.login();
        Activity page = openProduct(main, "5001");
        View root = page.getWindow().getDecorView();
        awaitText(root, "Aurelia 经典皮革手提包 黑色");
        awaitText(root, "3280");
        // a logged-in new user's add-to-cart mission: its tip once the page has been looked at 3 s, done once added
        View tip = find(root, "new_task_tip_layout");
        await("the add-to-cart tip", () -> tick() && texts(tip).contains("新人任务：加购一件商品，领新人礼包"));
        await("the tip slid out", () -> tick() && !tip.isShown());

        tapText(root, "加入购物袋");
        await("the stand-in cart holds the product", () -> cartCount() == 1);
        await("added toast", () -> "加入购物袋成功".equals(toast()));
        awaitText(find(root, "cartContainer"), "1"); // the bag's badge
        await("the mission done", () -> tick() && texts(tip).contains("加购任务完成，去领新人礼包"));
        tap(find(tip, "new_task_tip_receive")); // its 去领取 opens the voucher list
        assertEquals("https://app.shop.example/voucher/list", awaitNextStarted().getStringExtra("url"));
        tapText(root, "收藏");
        awaitText(root, "已收藏");
        assertTrue("the stand-in wish list holds it", standIn.server.backend.wishList.contains("5001"));
        StartFlow.click(root, "navLeft"); // the title's back arrow leaves the page
        assertTrue(page.isFinishing());
    }

    /** A second of the page's clock (its tips come and go on timers). */
    private static boolean tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return true;
    }

    @Test
    public void unknownProductShowsErrorPage() throws Exception {
        View root = openProduct(StartFlow.firstRun(), "9999").getWindow().getDecorView();
        await("server message shown", () -> "商品不存在".equals(toast()));
        awaitText(find(root, "errorLayout"), "商品不存在或加载失败");
        // the error page lies over the bottom bar: a touch where 加入购物袋 stood reaches nothing (it would ask login)
        tapText(root, "加入购物袋");
        StartFlow.settle();
        assertNull(shadowOf(StartFlow.app()).getNextStartedActivity());
    }

    @Test
    public void addToCartLoggedOutAsksLoginAndFailedAddChangesNothing() throws Exception {
        Activity page = openProduct(StartFlow.firstRun(), "5001");
        View root = page.getWindow().getDecorView();
        awaitText(root, "Aurelia 经典皮革手提包 黑色");
        tapText(root, "加入购物袋");
        assertTrue("login page opened", StartFlow.nameOf(awaitNextStarted()).contains("Login"));

        // logged in, but the product reached the cart meanwhile (another device): the add fails
        StartFlow.login();
        RetrofitClientManager.getApiService().cartAdd("5001", "2", "detail", null, null).toBlocking().first();
        MutableLiveData<ProductAddCartBean> added = new ViewModelProvider((ViewModelStoreOwner) page).get(ProductInfoViewMode.class).addCartLive;
        ProductAddCartBean before = added.getValue();
        Thread.sleep(1_000); // the button takes one click a second
        tapText(root, "加入购物袋");
        await("add-to-cart answered", () -> added.getValue() != before);
        assertFalse(added.getValue().isOk());
        assertNotEquals("加入购物袋成功", toast());
        assertEquals(1, cartCount());
    }

    /**
     * An order's page opens its item's snapshot as its script does (bridge jumpDealSnapshot): the product as ordered,
     * with the SKU and the condition the order recorded (its photo opens the pictures), no buying bar, and a brand row
     * that opens nothing.
     */
    @Test
    public void orderItemSnapshotFromTheOrderPage() throws Exception {
        Activity main = StartFlow.firstRun();
        StartFlow.login();
        IntentRouter.openWebUrl(main, "/my/order?status=shipped");
        View orders = open(awaitNextStarted()).getWindow().getDecorView();
        StartFlow.postMessage(StartFlow.webView(orders), "{\"method\":\"jumpDealSnapshot\",\"payload\":"
                + "\"{\\\"url\\\":\\\"/product/view?id=5004&oid=o1002&order_item_id=5004\\\"}\"}");
        View root = openedProduct().getWindow().getDecorView();
        awaitText(root, "Chronos 自动机械腕表 40mm");
        awaitText(find(root, "snapshotSkuLayout"), "已选：钢带 40mm");
        View flaws = find(root, "vPopFlawLayout");
        awaitText(flaws, "以上为下单时卖家描述的成色");
        assertTrue(texts(flaws).containsAll(java.util.List.of("Chronos 自动机械腕表 40mm，成色95新，已鉴定。", "以上为下单时卖家描述的成色",
                "表镜无划痕\n表带扣有轻微使用痕迹")));
        assertFalse("no condition row", find(root, "vCondition").isShown());
        assertEquals("no buying bar", 0, find(root, "vBottomPanel").getHeight());
        View brand = find(root, "vBrandView");
        assertFalse(texts(brand).contains("进入品牌"));
        StartFlow.tap(ProductPageBlocksTest.scrollTo(root, () -> brand));
        StartFlow.settle();
        assertNull(shadowOf(StartFlow.app()).getNextStartedActivity());
        View photo = ((android.view.ViewGroup) ((android.view.ViewGroup) find(flaws, "vPhotoContainer")).getChildAt(0)).getChildAt(0);
        await("the condition photo", () -> StartFlow.showsSomething(photo));
        StartFlow.tap(ProductPageBlocksTest.scrollTo(root, () -> photo));
        assertEquals(com.welmenex.androidapp.activity.ProductInfoPicActivity.class.getName(), StartFlow.nameOf(awaitNextStarted()));
    }

    /** Opens the product page as IntentRouter.openProductInfo opens it. */
    static Activity openProduct(Activity from, String id) throws Exception {
        ProductInfoRouterData data = new ProductInfoRouterData();
        data.setProductId(id);
        IntentRouter.openProductInfo(from, data, null);
        return openedProduct();
    }

    /** The product page the last touch or call opened. */
    private static Activity openedProduct() throws Exception {
        Intent intent = awaitNextStarted();
        assertEquals(ProductInfoV4BActivity.class.getName(), StartFlow.nameOf(intent));
        return open(intent);
    }

    /** The text of the app's last toast (ToastUtils shows its own view). */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? "" : ((TextView) find(toast.getView(), "toast_tv")).getText().toString();
    }

    private static int cartCount() {
        return RetrofitClientManager.getApiService().cart_count("2").toBlocking().first().getData().getCount();
    }
}
