package com.welmenex.androidapp.module.cart;

import static com.welmenex.androidapp.StartFlow.await;
import static com.welmenex.androidapp.StartFlow.awaitText;
import static com.welmenex.androidapp.StartFlow.click;
import static com.welmenex.androidapp.StartFlow.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.welmenex.androidapp.StartFlow;
import com.welmenex.retrofit.RetrofitClientManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The cart tab of the started app against the stand-in backend: what the product page put in the
 * cart is listed with the total the server computes and its sale tag counting down; the wish-list card's 全部 opens the wish list, the
 * discount's detail layer closes from its ×; an item's long-press cover moves it to the wish list, opens similar goods and deletes it, which empties the cart there and on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CartJobTest {
    private static final String PID = "5001";
    private static final String TITLE = "Aurelia 经典皮革手提包 黑色";
    private static final String TITLE_5002 = "Aurelia 链条单肩包 米白";
    @Rule
    public final StartFlow.StandIn standIn = new StartFlow.StandIn();

    @After
    public void freshServices() throws Exception {
        CartManager.instance.clearSelection();
    }

    @Test
    public void cartTabShowsAddedProductWithServerTotalAndDeleteEmptiesIt() throws Exception {
        View root = StartFlow.firstRun().getWindow().getDecorView();
        StartFlow.login();
        // as the product page adds: ProductInfoViewMode.addToCart, then onAddCartResult
        assertTrue(RetrofitClientManager.getApiService().cartAdd(PID, "2", "detail", null, null).toBlocking().first().isSuccess());
        CartManager.instance.notifyProductAdded(PID);
        standIn.server.backend.wishList.add("5004"); // the user's wish list on the server

        click(root, "tablayoutCartFmB");
        awaitText(root, TITLE);
        awaitText(root, "今日特惠"); // 5001's sale tag counts down to its end
        String left = StartFlow.shownText(root, "后结束", false).getText().toString();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertNotEquals("the tag's countdown moves", left, StartFlow.shownText(root, "后结束", false).getText().toString());
        awaitText(find(root, "rvContent"), "15800.00"); // the wish-list card's price
        StartFlow.tapText(root, "全部"); // the card's 全部 opens the wish list
        assertEquals("https://app.shop.example/wishlist/index", StartFlow.awaitNextStarted().getStringExtra("url"));
        TextView total = (TextView) find(root, "totalPrice");
        await("total 3280.00", () -> "3280.00".contentEquals(total.getText()));
        TextView badge = (TextView) find(root, "cartNum");
        await("tab badge 1", () -> badge.isShown() && "1".contentEquals(badge.getText()));

        assertTrue("product page's add leaves it checked", ((CompoundButton) find(root, "cbCheckState")).isChecked());

        // two vouchers received (as the product page's dialog does): the best comes off; the other is chosen in the layer
        for (String code : new String[] {"NEW100", "BAG300"}) {
            RetrofitClientManager.getApiService().receiveVoucher(code, 1, "product").toBlocking().first();
        }
        click(root, "tablayoutCartFmB");
        await("best voucher off", () -> "2980.00".contentEquals(total.getText()));
        StartFlow.tapText(find(root, "openCheapDetail"), "明细"); // the discount's detail layer, closed from its ×
        View detail = find(root, "cheapDetailView");
        assertTrue(StartFlow.texts(detail).containsAll(java.util.List.of("优惠明细", "合计", "2980.00", "共优惠", "300.00")));
        click(detail, "close");
        assertFalse("the detail closes from its ×", detail.isShown());
        StartFlow.tapText(find(root, "openVoucherLayout"), "优惠券");
        androidx.recyclerview.widget.RecyclerView vouchers = (androidx.recyclerview.widget.RecyclerView) find(find(root, "cartVoucherView"), "recyclerView");
        await("the layer's vouchers", () -> vouchers.isShown() && vouchers.getChildCount() == 2 && vouchers.getChildAt(0).getHeight() > 0);
        StartFlow.tapText(vouchers.getChildAt(0), "使用该券");
        await("total with the chosen voucher", () -> "3180.00".contentEquals(total.getText()));

        View layer = find(root, "cartVoucherView");
        click(layer, "closeImage");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400)); // its slide-out
        assertFalse("the layer closes from its ×", layer.isShown());

        // a long press on an item opens its cover actions: 移至收藏 moves it to the wish list
        assertTrue(RetrofitClientManager.getApiService().cartAdd("5002", "2", "detail", null, null).toBlocking().first().isSuccess());
        CartManager.instance.notifyProductAdded("5002");
        click(root, "tablayoutCartFmB");
        await("5002 in the cart", () -> StartFlow.shownText(root, TITLE_5002, true) != null);
        StartFlow.settle();
        StartFlow.longPress(StartFlow.shownText(root, TITLE_5002, true));
        StartFlow.tapText(root, "移至收藏");
        await("5002 moved to the wish list", () -> standIn.server.backend.wishList.contains("5002")
                && standIn.server.backend.cartIds().equals(java.util.Set.of(PID)));
        StartFlow.settle(); // the cart shown again without it
        // 找相似 opens the similar goods page
        StartFlow.longPress(StartFlow.shownText(root, TITLE, true));
        StartFlow.tapText(root, "找相似");
        String similar = StartFlow.awaitNextStarted().getStringExtra("url");
        assertTrue(similar, similar.startsWith("https://app.shop.example/cart/similar?pid=" + PID + "&"));
        // 删除 removes it on the server
        StartFlow.longPress(StartFlow.shownText(root, TITLE, true));
        StartFlow.tapText(root, "删除");
        await("cart emptied on the server", () -> standIn.server.backend.cartIds().isEmpty());
        await("empty state", () -> find(root, "tvSeeAround") != null && find(root, "tvSeeAround").isShown());
        assertFalse("deleted item gone", StartFlow.texts(root).contains(TITLE));
        await("no tab badge", () -> !badge.isShown());
    }

    /** 找相似 hands the similar goods page the item's whole brand and name, also a brand written with an &. */
    @Test
    public void similarGoodsGetsTheItemsWholeBrandAndName() throws Exception {
        for (Object p : standIn.server.backend.data.getJSONArray("products")) {
            com.alibaba.fastjson.JSONObject product = (com.alibaba.fastjson.JSONObject) p;
            if (PID.equals(product.getString("id"))) product.put("brand_name", "Dolce & Gabbana");
        }
        View root = StartFlow.firstRun().getWindow().getDecorView();
        StartFlow.login();
        assertTrue(RetrofitClientManager.getApiService().cartAdd(PID, "2", "detail", null, null).toBlocking().first().isSuccess());
        CartManager.instance.notifyProductAdded(PID);
        click(root, "tablayoutCartFmB");
        await("the item in the cart", () -> StartFlow.shownText(root, TITLE, true) != null);
        StartFlow.settle();
        StartFlow.longPress(StartFlow.shownText(root, TITLE, true));
        StartFlow.tapText(root, "找相似");
        android.net.Uri similar = android.net.Uri.parse(StartFlow.awaitNextStarted().getStringExtra("url"));
        assertEquals("Dolce & Gabbana", similar.getQueryParameter("brand"));
        assertEquals(TITLE, similar.getQueryParameter("name"));
        assertEquals(PID, similar.getQueryParameter("pid"));
    }
}
