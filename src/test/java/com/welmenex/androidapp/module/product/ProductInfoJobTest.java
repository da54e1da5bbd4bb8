package com.welmenex.androidapp.module.product;

import static com.welmenex.androidapp.StartFlow.await;
import static com.welmenex.androidapp.StartFlow.awaitNextStarted;
import static com.welmenex.androidapp.StartFlow.awaitText;
import static com.welmenex.androidapp.StartFlow.click;
import static com.welmenex.androidapp.StartFlow.open;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welmenex.androidapp.StartFlow;
import com.welmenex.androidapp.bean.ProductInfoRouterData;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.retrofit.RetrofitClientManager;

import java.io.Closeable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The product page: opened as IntentRouter.openProductInfo opens it, it loads product 5001 from
 * the stand-in backend and shows its title and price; a logged-in user adds it to the cart and
 * to the wish list from the bottom panel.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductInfoJobTest {
    private Closeable server;

    @Before
    public void startServer() throws Exception {
        server = StartFlow.startServer();
    }

    @After
    public void freshServices() throws Exception {
        StartFlow.forgetServices();
        server.close();
    }

    @Test
    public void showsProductThenAddsToCartAndWishList() throws Exception {
        Activity main = StartFlow.firstRun();
        StartFlow.login();
        View root = openProduct(main, "5001");
        awaitText(root, "Aurelia 经典皮革手提包 黑色");
        awaitText(root, "3280");

        click(root, "addCartView");
        await("the stand-in cart holds the product", () -> cartCount() == 1);
        click(root, "collectView");
        awaitText(root, "已收藏");
    }

    /** Opens the product page as IntentRouter.openProductInfo opens it; the page's root view. */
    static View openProduct(Activity from, String id) throws Exception {
        ProductInfoRouterData data = new ProductInfoRouterData();
        data.setProductId(id);
        IntentRouter.openProductInfo(from, data, null);
        Intent intent = awaitNextStarted();
        assertEquals(ProductInfoV4BActivity.class.getName(), StartFlow.nameOf(intent));
        return open(intent).getWindow().getDecorView();
    }

    private static int cartCount() {
        return RetrofitClientManager.getApiService().cart_count("2").toBlocking().first().getData().getCount();
    }
}
