package com.welmenex.androidapp.module.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmenex.androidapp.bean.ProductInfoRouterData;
import com.welmenex.androidapp.bean.UserBean;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.standin.StandInServer;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Pending (src/test/pending, not compiled): it goes to src/test/java once IntentRouter and the
 * product page compile.
 * The product page: opened as IntentRouter.openProductInfo opens it, it loads product 5001 from
 * the stand-in backend and shows its title and price; a logged-in user adds it to the cart and
 * to the wish list from the bottom panel.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductInfoJobTest {
    private static Closeable server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Test
    public void showsProductThenAddsToCartAndWishList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HttpResultV2<UserBean> login = RetrofitClientManager.getApiService()
                .androidAppLogin("wx-code", "wechat", null, null, null).toBlocking().first();
        UserSession.saveLoginInfo(login.getData(), app);

        ProductInfoRouterData data = new ProductInfoRouterData();
        data.setProductId("5001");
        IntentRouter.openProductInfo(app, data, null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        ProductInfoV4BActivity page = Robolectric.buildActivity(ProductInfoV4BActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();

        awaitText(root, "Aurelia 经典皮革手提包 黑色");
        awaitText(root, "3280");

        click(root, "addCartView");
        long end = System.currentTimeMillis() + 20_000;
        while (cartCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("the stand-in cart holds the product", 1, cartCount());

        click(root, "collectView");
        awaitText(root, "已收藏");
    }

    private static int cartCount() {
        return RetrofitClientManager.getApiService().cart_count("2").toBlocking().first().getData().getCount();
    }

    private static void awaitText(View root, String part) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            for (String text : texts(root)) {
                if (text.contains(part)) {
                    return;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("\"" + part + "\" not shown; screen: " + texts(root));
    }

    private static void click(View root, String idName) {
        Application app = RuntimeEnvironment.getApplication();
        View view = root.findViewById(app.getResources().getIdentifier(idName, "id", app.getPackageName()));
        assertNotNull(idName, view);
        assertTrue(view.performClick());
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
