package com.welmenex.androidapp.module.cart;

import static com.welmenex.androidapp.StartFlow.awaitText;
import static com.welmenex.androidapp.StartFlow.click;

import android.view.View;

import com.welmenex.androidapp.StartFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cart tab's expired list: a product sold after it went into the cart shows with its status. */
@RunWith(RobolectricTestRunner.class)
public class CartExpiredListTest {
    @Rule
    public final StartFlow.StandIn standIn = new StartFlow.StandIn();

    @Test
    public void soldProductShowsInTheExpiredList() throws Exception {
        View root = StartFlow.firstRun().getWindow().getDecorView();
        StartFlow.login();
        standIn.server.backend.cartIds().add("5011"); // data.json: sold since it was added
        click(root, "tablayoutCartFmB");
        awaitText(root, "Borgo 手拿包 灰色");
        awaitText(root, "已售出");
    }
}
