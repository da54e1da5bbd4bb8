package com.welmenex.androidapp.module.cart;

import static com.welmenex.androidapp.StartFlow.await;
import static com.welmenex.androidapp.StartFlow.awaitText;
import static com.welmenex.androidapp.StartFlow.click;
import static com.welmenex.androidapp.StartFlow.find;
import static org.junit.Assert.assertFalse;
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
 * cart is listed with the total the server computes, and deleting it empties the cart there and on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CartJobTest {
    private static final String PID = "5001";
    private static final String TITLE = "Aurelia 经典皮革手提包 黑色";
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
        awaitText(find(root, "rvContent"), "15800.00"); // the wish-list card's price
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
        click(root, "openVoucherLayout");
        androidx.recyclerview.widget.RecyclerView vouchers = (androidx.recyclerview.widget.RecyclerView) find(find(root, "cartVoucherView"), "recyclerView");
        await("the layer's vouchers", () -> vouchers.isShown() && vouchers.getChildCount() == 2 && vouchers.getChildAt(0).getHeight() > 0);
        click(vouchers.getChildAt(0), "button");
        await("total with the chosen voucher", () -> "3180.00".contentEquals(total.getText()));

        // long press on the item opens its cover actions; delete removes it on the server
        assertTrue(((View) find(root, "vCardLayout").getParent()).performLongClick());
        click(root, "removeLayout");
        await("cart emptied on the server", () -> standIn.server.backend.cartIds().isEmpty());
        await("empty state", () -> find(root, "tvSeeAround") != null && find(root, "tvSeeAround").isShown());
        assertFalse("deleted item gone", StartFlow.texts(root).contains(TITLE));
        await("no tab badge", () -> !badge.isShown());
    }
}
