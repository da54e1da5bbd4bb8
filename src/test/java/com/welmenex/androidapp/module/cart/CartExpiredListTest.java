package com.welmenex.androidapp.module.cart;

import static com.welmenex.androidapp.StartFlow.awaitText;
import static com.welmenex.androidapp.StartFlow.click;

import android.view.View;
import android.widget.TextView;

import com.welmenex.androidapp.StartFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The cart tab's expired list: a product sold after it went into the cart shows with its status. */
@RunWith(RobolectricTestRunner.class)
public class CartExpiredListTest {
    @Rule
    public final StartFlow.StandIn standIn = new StartFlow.StandIn();

    @Test
    public void soldProductShowsInTheExpiredList() throws Exception {
        View root = StartFlow.firstRun().getWindow().getDecorView();
        StartFlow.login();
        // The id is added to the backend's cart set directly rather than through the add-to-cart
        // call.
        standIn.server.backend.cartIds().add("5011"); // data.json: sold since it was added
        click(root, "tablayoutCartFmB");
        awaitText(root, "Borgo 手拿包 灰色");
        awaitText(root, "已售出");
        StartFlow.tapText(root, "到货提醒");
        // The toast shows after a request, so this polls. It reads the toast's own toast_tv text
        // view and checks for null before touching the toast.
        StartFlow.await("the reminder's toast", () -> ShadowToast.getLatestToast() != null
                && "订阅成功，到货后会通知你".contentEquals(((TextView) StartFlow.find(ShadowToast.getLatestToast().getView(), "toast_tv")).getText()));
    }
}
