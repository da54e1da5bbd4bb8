package com.welmenex.androidapp;

import static com.welmenex.androidapp.StartFlow.TABS;
import static com.welmenex.androidapp.StartFlow.await;
import static com.welmenex.androidapp.StartFlow.awaitNextStarted;
import static com.welmenex.androidapp.StartFlow.awaitText;
import static com.welmenex.androidapp.StartFlow.click;
import static com.welmenex.androidapp.StartFlow.find;
import static com.welmenex.androidapp.StartFlow.nameOf;
import static com.welmenex.androidapp.StartFlow.open;
import static com.welmenex.androidapp.StartFlow.tap;
import static com.welmenex.androidapp.StartFlow.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welmenex.androidapp.utils.UserSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The ways in from the first screen on a phone of 360x740 dp, by touch alone: consent and guide, each tab of the
 * tab bar, the search bar's list and a card of it, the sign-in from the "mine" tab, then the sell pop-up. Each touch
 * goes through {@link StartFlow#tap}, which fails on a control that is 0 px, shows nothing or lies off its window or
 * the screen; each one's screen is awaited, so a touch that a covering view takes fails too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // views measured and drawn as on a phone
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {
    @Rule
    public final StartFlow.StandIn standIn = new StartFlow.StandIn();
    /** The controls found unusable on the screens walked: none, the test's last check. */
    private final java.util.List<String> faults = new java.util.ArrayList<>();

    @Test
    public void eachWayInFromTheStartTakesItsTouch() throws Exception {
        Activity main = StartFlow.firstRun(); // the consent's 同意 and the guide's 立即体验 touched
        View root = main.getWindow().getDecorView();

        // the home tab's search bar, a hot word's result list and a card of it
        await("home tab's search bar", () -> find(root, "tvSearchHint").isShown());
        tap(find(root, "tvSearchHint"));
        Activity search = open(next("com.welmenex.androidapp.module.search.view.SearchActivity"));
        View hotWords = find(find(search.getWindow().getDecorView(), "searchHotView"), "tagHotLayout");
        awaitText(hotWords, "手提包");
        usable(search.getWindow().getDecorView(), "search page");
        tapText(hotWords, "手提包");
        Activity result = open(next("com.welmenex.androidapp.module.search.view.SearchResultActivityB"));
        View list = find(result.getWindow().getDecorView(), "rv_search_info");
        await("result cards", () -> find(list, "productinfo_item_pic") != null && find(list, "productinfo_item_pic").isShown());
        usable(result.getWindow().getDecorView(), "result list");
        tap(find(list, "productinfo_item_pic"));
        Activity product = open(next("com.welmenex.androidapp.module.product.ProductInfoV4BActivity"));
        awaitText(product.getWindow().getDecorView(), "加入购物袋");
        usable(product.getWindow().getDecorView(), "product page");

        // each tab of the tab bar
        click(root, TABS[1]);
        await("live tab", () -> shown(root, "LiveTabView"));
        usable(root, "live tab");
        click(root, TABS[3]);
        await("cart tab", () -> find(root, "titleBar") != null && find(root, "titleBar").isShown());
        usable(root, "cart tab");
        click(root, TABS[4]);
        await("mine tab", () -> find(root, "avatar").isShown());
        usable(root, "mine tab");

        // sign-in: the avatar's phone login, its code and terms touched
        click(root, "avatar");
        Activity login = open(next("com.welmenex.androidapp.module.login.view.PhoneLoginActivity"));
        View page = login.getWindow().getDecorView();
        usable(page, "sign-in page");
        ((EditText) find(page, "auth_phone")).setText("13800138000");
        tapText(page, "获取验证码");
        await("code sent", () -> standIn.server.backend.smsCode("13800138000") != null);
        ((EditText) find(page, "auth_code")).setText(standIn.server.backend.smsCode("13800138000"));
        click(page, "auth_agree_check");
        tapText(page, "登录");
        await("logged in, the page closed", () -> UserSession.isLoggedIn() && login.isFinishing());
        StartFlow.settle();
        usable(root, "mine tab, signed in");
        // the tab bar's 卖闲置, for a signed-in user: the sell pop-up, closed by its ×
        click(root, TABS[2]); // 卖闲置
        Activity sell = open(next("com.welmenex.androidapp.module.seller.SellerDialogActivity"));
        awaitText(sell.getWindow().getDecorView(), "极速回收");
        usable(sell.getWindow().getDecorView(), "sell pop-up");
        click(sell, "ivClose");
        assertTrue("the sell pop-up closed", sell.isFinishing());
        click(root, TABS[0]);
        await("home tab again", () -> find(root, "tvSearchHint").isShown());
        usable(root, "home tab");
        assertTrue("every shown control has a size and shows a word or a picture: " + faults, faults.isEmpty());
    }

    /**
     * Each shown control (a view the code listens to for clicks) whose place lies in the window shows a word or a picture and, when it
     * holds one, has a size (an empty 0 px one, such as a touch area over a tag the data leaves out, shows nothing anyway).
     */
    private void usable(View root, String screen) {
        java.util.List<String> found = new java.util.ArrayList<>();
        collectFaults(root, root, found);
        if (!found.isEmpty()) {
            faults.add(screen + ": " + found);
        }
    }

    private static void collectFaults(View root, View v, java.util.List<String> faults) {
        if (!v.isShown()) {
            return;
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (v.hasOnClickListeners() && at[0] >= 0 && at[1] >= 0 && at[0] < root.getWidth() && at[1] < root.getHeight()) {
            String name = v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId());
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                if (holdsContent(v)) {
                    faults.add(name + " is 0 px");
                }
            } else if (!StartFlow.showsSomething(v) && !(v instanceof TextView && ((TextView) v).getHint() != null && ((TextView) v).getHint().length() > 0)) {
                faults.add(name + " shows nothing");
            }
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collectFaults(root, ((ViewGroup) v).getChildAt(i), faults);
        }
    }

    /** A word or a picture in the view or under it, whatever its size: what a 0 px control hides. */
    private static boolean holdsContent(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0
                || v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() != null) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (holdsContent(((ViewGroup) v).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** The next screen started, which must be the one named. */
    private static Intent next(String activity) throws InterruptedException {
        Intent intent = awaitNextStarted();
        assertNotNull(activity + " opened", intent);
        assertEquals(activity, nameOf(intent));
        return intent;
    }

    /** Whether a view of that class (simple name) is shown under v. */
    private static boolean shown(View v, String simpleName) {
        if (!v.isShown()) {
            return false;
        }
        if (v.getClass().getSimpleName().equals(simpleName)) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shown(((ViewGroup) v).getChildAt(i), simpleName)) {
                return true;
            }
        }
        return false;
    }
}
