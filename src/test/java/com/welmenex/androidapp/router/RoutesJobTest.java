package com.welmenex.androidapp.router;

import static com.welmenex.androidapp.StartFlow.MAIN;
import static com.welmenex.androidapp.StartFlow.app;
import static com.welmenex.androidapp.StartFlow.awaitNextStarted;
import static com.welmenex.androidapp.StartFlow.find;
import static com.welmenex.androidapp.StartFlow.nameOf;
import static com.welmenex.androidapp.StartFlow.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;

import com.qiyukf.unicorn.api.evaluation.EvaluationApi;
import com.qiyukf.unicorn.api.evaluation.entry.EvaluationOpenEntry;
import com.qiyukf.unicorn.api.evaluation.entry.EvaluationOptionEntry;
import com.welmenex.androidapp.SplashActivity;
import com.welmenex.androidapp.activity.DemoEvaluationActivity;
import com.welmenex.androidapp.StartFlow;
import com.welmenex.androidapp.bean.PicSearchRouterData;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * What the launcher gets from outside (a link, a push notification's click, another app's shared image) given
 * to the started app: each reaches its screen through SplashActivity and PlumActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class RoutesJobTest {
    @Rule
    public final StartFlow.StandIn standIn = new StartFlow.StandIn();

    @Test
    public void cartLinkOnAColdStartShowsTheCartTab() throws Exception {
        Activity main = relaunch(new Intent(Intent.ACTION_VIEW, Uri.parse("welmenex://cart")));
        View root = main.getWindow().getDecorView();
        // the cart tab's own title bar (CartTitleBarView), shown once the shell switched to it
        StartFlow.await("cart tab shown", () -> find(root, "titleBar") != null && find(root, "titleBar").isShown());
    }

    /** The home link on a cold start, then to the running app: the home tab (a link to the tab shown is no repeat tap). */
    @Test
    public void indexLinkShowsTheHomeTab() throws Exception {
        View cold = relaunch(new Intent(Intent.ACTION_VIEW, Uri.parse("welmenex://index"))).getWindow().getDecorView();
        View running = link(new Intent(Intent.ACTION_VIEW, Uri.parse("welmenex://index"))).getWindow().getDecorView();
        StartFlow.await("home tab shown", () -> find(cold, "ivCamera").isShown() && find(running, "ivCamera").isShown());
    }

    @Test
    public void pushNotificationClickOpensItsProduct() throws Exception {
        Activity main = StartFlow.firstRun();
        push("welmenex://product?id=5001");
        Intent product = awaitNextStarted();
        assertEquals("com.welmenex.androidapp.module.product.ProductInfoV4BActivity", nameOf(product));
        StartFlow.awaitText(open(product).getWindow().getDecorView(), "Aurelia 经典皮革手提包 黑色");

        // a cart push while the product page covers the main screen: the launcher's new main screen shows the cart tab,
        // the covered one stays (its shell's delayed switch finds the switch taken); the logged-out user gets one login page
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        push("welmenex://cart");
        View cart = link(awaitNextStarted()).getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StartFlow.await("cart tab shown", () -> find(cart, "titleBar") != null && find(cart, "titleBar").isShown());
        StartFlow.settle();
        List<String> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(app()).getNextStartedActivity()) != null; started.add(nameOf(next))) { }
        assertEquals("[com.welmenex.androidapp.module.login.view.PhoneLoginActivity]", started.toString());

        // logged in, a cart push to the main screen in front (the covered one leaves it): its cart, the user's goods
        standIn.server.backend.cartIds().add("5002");
        StartFlow.login();
        push("welmenex://cart");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StartFlow.await("the user's cart", () -> find(cart, "cbCheckState") != null && find(cart, "cbCheckState").isShown());
    }

    /** A vendor-channel push that only tells something (no extras, no link) opens the app on its home tab. */
    @Test
    public void pushWithoutExtrasOpensTheHomeTab() throws Exception {
        View home = relaunch(new Intent().putExtra("JMessageExtra",
                "{\"msg_id\":\"m2\",\"n_title\":\"上新\",\"n_content\":\"新品到了\"}")).getWindow().getDecorView();
        StartFlow.await("home tab shown", () -> find(home, "ivCamera").isShown());
    }

    /**
     * Qiyu's custom evaluation screen as its SDK opens it: the entry's options listed; the chosen option's tags show
     * under it, a touch chooses one; 未解决 chosen; Submit sends option, tag and resolved (2), then closes.
     */
    @Test
    public void evaluationScreenListsItsOptionsAndSubmits() throws Exception {
        StartFlow.firstRun();
        Activity screen = evaluation(2, new String[][] {{"满意", "回复及时"}, {"不满意", "回复慢", "态度差"}});
        View view = screen.getWindow().getDecorView();
        assertTrue(StartFlow.texts(view).toString(), StartFlow.texts(view).containsAll(List.of("满意", "不满意", "回复及时")));
        android.view.ViewGroup choices = (android.view.ViewGroup) find(view, "evaluation_dialog_radio_group");
        StartFlow.tap(((android.view.ViewGroup) choices.getChildAt(1)).getChildAt(0)); // 不满意's picture
        List<String> shown = StartFlow.texts(view);
        assertTrue(shown.toString(), shown.containsAll(List.of("回复慢", "态度差")) && !shown.contains("回复及时"));
        StartFlow.tapText(view, "态度差");
        StartFlow.tapText(view, "未解决");
        StartFlow.tapText(view, "提交");
        EvaluationApi sent = EvaluationApi.getInstance();
        assertEquals("不满意 [态度差] 2", sent.lastName + " " + sent.lastTagList + " " + sent.lastResolved);
        assertTrue(screen.isFinishing());
    }

    /**
     * Three and five options are steps, the last one chosen first, and the caption names the option chosen (the
     * entries run from the last step down): the tags under it are that option's, and Submit sends it with the tag
     * touched, also a third one.
     */
    @Test
    public void evaluationStepsSendTheOptionAndTagsShown() throws Exception {
        StartFlow.firstRun();
        View three = evaluation(3, new String[][] {{"满意", "A1及时", "A2专业", "A3耐心"}, {"一般", "B1一般"},
                {"不满意", "C1态度差", "C2回复慢"}}).getWindow().getDecorView();
        List<String> shown = StartFlow.texts(three);
        assertTrue(shown.toString(), shown.containsAll(List.of("满意", "A1及时", "A2专业", "A3耐心")) && !shown.contains("C2回复慢"));
        StartFlow.tapText(three, "A3耐心");
        StartFlow.tapText(three, "提交");
        EvaluationApi sent = EvaluationApi.getInstance();
        assertEquals("满意 [A3耐心]", sent.lastName + " " + sent.lastTagList);

        View five = evaluation(5, new String[][] {{"非常满意", "A1及时"}, {"满意", "B1专业"}, {"一般", "C1一般"},
                {"不满意", "D1态度差", "D2回复慢"}, {"非常不满意", "E1没解决"}}).getWindow().getDecorView();
        android.view.ViewGroup steps = (android.view.ViewGroup) find(five, "evaluation_dialog_radio_group");
        StartFlow.tap(((android.view.ViewGroup) steps.getChildAt(1)).getChildAt(0)); // the second step
        shown = StartFlow.texts(five);
        assertTrue(shown.toString(), shown.containsAll(List.of("不满意", "D1态度差", "D2回复慢")) && !shown.contains("B1专业"));
        StartFlow.tapText(five, "D2回复慢");
        StartFlow.tapText(five, "提交");
        assertEquals("不满意 [D2回复慢]", sent.lastName + " " + sent.lastTagList);
    }

    /** Qiyu's custom evaluation screen as its SDK opens it, with an entry of these options (name, then its tags). */
    private static Activity evaluation(int type, String[][] options) throws Exception {
        EvaluationOpenEntry entry = new EvaluationOpenEntry();
        entry.setType(type);
        entry.setResolvedEnabled(1);
        List<EvaluationOptionEntry> list = new ArrayList<>();
        for (String[] option : options) {
            EvaluationOptionEntry entryOption = new EvaluationOptionEntry();
            entryOption.setName(option[0]);
            entryOption.setTagList(new ArrayList<>(List.of(option).subList(1, option.length)));
            list.add(entryOption);
        }
        entry.setEvaluationEntryList(list);
        return open(new Intent(app(), DemoEvaluationActivity.class).putExtra(DemoEvaluationActivity.ENTRYTAG, entry));
    }

    /** As JPush delivers a notification's click to the app's receiver. */
    private static void push(String url) {
        app().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app().getPackageName())
                .putExtra("cn.jpush.android.MSG_ID", "m1").putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "上新")
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"native\",\"url\":\"" + url + "\"}"));
    }

    @Test
    public void imageSharedByAnotherAppReachesPictureSearch() throws Exception {
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        File shared = new File(app().getCacheDir(), "shared.png");
        Files.write(shared.toPath(), png);
        Robolectric.setupContentProvider(Photos.class, "com.other.photos");
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.other.photos/" + shared.getName()))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        relaunch(send);
        Intent search = awaitNextStarted();
        assertEquals("com.welmenex.androidapp.module.search.activity.PicSearchCameraActivity", nameOf(search));
        PicSearchRouterData data = (PicSearchRouterData) IntentRouter.getRouterData(search);
        assertArrayEquals("the shared picture", png, Files.readAllBytes(new File(data.getSharedImgPath()).toPath()));
    }

    /** A first run, its main screen closed, then the launcher started again with this intent. */
    private static Activity relaunch(Intent intent) throws Exception {
        StartFlow.firstRun().finish();
        return link(intent);
    }

    /** The launcher started with this intent: its main screen. */
    private static Activity link(Intent intent) throws Exception {
        open(intent.setClass(app(), SplashActivity.class));
        Intent main = awaitNextStarted();
        assertEquals(MAIN, nameOf(main));
        return open(main);
    }

    /** Another app's image provider, as a share hands its content:// address over. */
    public static final class Photos extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), uri.getLastPathSegment()),
                    ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }
}
