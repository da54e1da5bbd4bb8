package com.welmenex.androidapp.module.cart;

import static com.welmenex.androidapp.StartFlow.await;
import static com.welmenex.androidapp.StartFlow.awaitText;
import static com.welmenex.androidapp.StartFlow.click;
import static com.welmenex.androidapp.StartFlow.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.welmenex.androidapp.StartFlow;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.retrofit.RetrofitClientManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * What the cart tab rests on: no goods for a guest, the empty state, a voucher not reached offers 去凑单, what is
 * checked is what is paid; a failed refresh shows the failure page, whose 重新加载 refreshes.
 */
@RunWith(RobolectricTestRunner.class)
public class CartRulesTest {
    @Rule
    public final StartFlow.StandIn standIn = new StartFlow.StandIn();

    @After
    public void freshServices() throws Exception {
        CartManager.instance.clearSelection();
    }

    @Test
    public void guestThenEmptyCartThenUncheckedItemIsNotPaid() throws Exception {
        FragmentActivity main = (FragmentActivity) StartFlow.firstRun();
        View root = main.getWindow().getDecorView();
        standIn.server.backend.cartIds().add("5002"); // a cart left from another session: not the guest's

        // logged out: the server refuses the cart, nothing of it is listed
        click(root, "tablayoutCartFmB");
        CartViewModel cart = cartTab(main.getSupportFragmentManager()).getViewModel();
        await("the guest's cart refused", () -> Boolean.FALSE.equals(cart.getSucceedState().getValue()));
        assertNull("no goods for a guest", shown(root, "cbCheckState"));
        assertNull("nor a settle panel without the cart's prices", shown(root, "bottomPanel"));

        // logged in with an empty cart: the tab again reloads it, the empty state and no pay panel
        standIn.server.backend.cartIds().clear();
        StartFlow.login();
        click(root, "tablayoutCartFmB");
        await("the user's cart answered", () -> Boolean.TRUE.equals(cart.getSucceedState().getValue()));
        await("empty state", () -> shown(root, "tvSeeAround") != null);
        await("no pay panel for an empty cart", () -> !find(root, "bottomPanel").isShown());

        // an unchecked item is not in the server's total, and settling nothing is refused
        assertTrue(RetrofitClientManager.getApiService().cartAdd("5002", "2", "detail", null, null).toBlocking().first().isSuccess());
        CartManager.instance.notifyProductAdded("5002");
        click(root, "tablayoutCartFmB");
        TextView total = (TextView) find(root, "totalPrice");
        await("total 2650.00", () -> total.isShown() && "2650.00".contentEquals(total.getText()));

        // a received voucher the bag does not reach yet heads the voucher layer: what it lacks, and 去凑单 to find more
        RetrofitClientManager.getApiService().receiveVoucher("BAG300", 1, "product").toBlocking().first();
        click(root, "tablayoutCartFmB");
        StartFlow.settle();
        StartFlow.tapText(find(root, "openVoucherLayout"), "优惠券");
        View layer = find(root, "cartVoucherView");
        awaitText(layer, "已选中1件商品，还差¥350可用");
        assertTrue(find(layer, "tvAutoSelectedTips").isShown());
        assertTrue("the voucher's lack has its word", StartFlow.texts(find(layer, "notEnoughLayout")).equals(java.util.List.of("还差", "¥350")));
        StartFlow.tapText(layer, "去凑单");
        assertEquals("https://app.shop.example/search/result?voucher_code=BAG300", IntentRouter.getUrl(StartFlow.awaitNextStarted()));
        assertFalse("去凑单 closes the layer", layer.isShown());

        StartFlow.tap(find(root, "cbCheckState"));
        await("total 0.00", () -> "0.00".contentEquals(total.getText()));
        awaitText(root, "(0)");
        StartFlow.tapText(root, "结算 (0)");
        Toast toast = ShadowToast.getLatestToast();
        assertTrue("asks to choose first", toast != null && "请先选择商品".contentEquals(((TextView) find(toast.getView(), "toast_tv")).getText()));
        assertEquals("still in the cart", "[5002]", standIn.server.backend.cartIds().toString());
    }

    /**
     * A guest backs out of the login page the cart tab opens: the tab shows its failure page, whose 重新加载 refreshes the
     * cart; a loaded cart's first failed refresh shows it too, over the old settle panel.
     */
    @Test
    public void failedRefreshShowsFailurePageWhoseReloadRefreshes() throws Exception {
        View root = StartFlow.firstRun().getWindow().getDecorView();
        click(root, "tablayoutCartFmB");
        Intent login = StartFlow.awaitNextStarted();
        assertEquals("com.welmenex.androidapp.module.login.view.PhoneLoginActivity", StartFlow.nameOf(login));
        StartFlow.open(login).onBackPressed();
        View error = find(root, "errorView");
        awaitText(error, "啊哦，网络不太顺畅哦");

        StartFlow.login();
        StartFlow.tapText(error, "重新加载");
        await("the failure page gone", () -> !error.isShown());
        await("the user's empty cart", () -> shown(root, "tvSeeAround") != null);

        // a loaded cart's first failed refresh shows the page too, over the old settle panel
        assertTrue(RetrofitClientManager.getApiService().cartAdd("5001", "2", "detail", null, null).toBlocking().first().isSuccess());
        CartManager.instance.notifyProductAdded("5001");
        click(root, "tablayoutCartFmB");
        awaitText(root, "去结算 (1)");
        standIn.server.failing.add("/cart/list-v2");
        click(root, "tablayoutCartFmB");
        await("the failure page on the first failure", error::isShown);
        CompoundButton all = (CompoundButton) find(root, "allChoice");
        boolean checked = all.isChecked();
        StartFlow.tap(all); // where the old panel's 全选 lies, the failure page takes the touch
        assertEquals("the failure page lies over the old settle panel", checked, all.isChecked());
        standIn.server.failing.remove("/cart/list-v2");
        StartFlow.tapText(error, "重新加载");
        await("the failure page gone", () -> !error.isShown());
        awaitText(root, "Aurelia 经典皮革手提包 黑色");
    }

    private static CartFragment cartTab(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            CartFragment c = f instanceof CartFragment ? (CartFragment) f : cartTab(f.getChildFragmentManager());
            if (c != null) return c;
        }
        return null;
    }

    private static View shown(View root, String id) {
        View v = find(root, id);
        return v != null && v.isShown() ? v : null;
    }
}
