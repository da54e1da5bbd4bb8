package com.welmenex.androidapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmenex.standin.StandInServer;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives the app's start the way a user would: the launcher intent from the manifest, the main
 * looper run until the flow moves on, clicks on the views of the app's own layouts.
 * Activities are named, not linked, so this compiles whatever part of the app is in the build.
 */
public final class StartFlow {
    public static final String SPLASH = "com.welmenex.androidapp.SplashActivity";
    public static final String GUIDE = "com.welmenex.androidapp.activity.GuideActivity";
    public static final String MAIN = "com.welmenex.androidapp.activity.PlumActivity";
    /** The bottom tab bar of the main screen's shell (CenterFragment). */
    public static final String[] TABS = {"tablayoutFirstFmB", "tablayoutCategoryFmB", "tablayoutSellerFmB",
            "tablayoutCartFmB", "tablayoutMineFmB"};
    private static final long WAIT_MS = 20_000;

    private StartFlow() {
    }

    /** Starts the stand-in backend (stubs/server). */
    public static Closeable startServer() throws IOException {
        return StandInServer.start();
    }

    /**
     * A test's stand-in backend, as a {@code @Rule}: started before the test (and its {@code @Before}),
     * and after it (and its {@code @After}) the services the test's app made are forgotten and the
     * backend closed.
     */
    public static final class StandIn extends org.junit.rules.ExternalResource {
        public StandInServer server;

        @Override
        protected void before() throws IOException {
            server = StandInServer.start();
        }

        @Override
        protected void after() {
            try {
                settle(); // the test's requests in flight land on its own app, not on the next test's
                forgetServices();
                server.close();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Each test gets a new Application (and empty preferences), but the app's static service
     * registry and activity stack live on in the shared sandbox: drop the services this test's app created, before the next test's app starts.
     */
    public static void forgetServices() throws Exception {
        Class<?> mgr = Class.forName("com.ralsavex.welmenex.module.core.ServiceMgr");
        java.lang.reflect.Field cache = mgr.getDeclaredField("serviceCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        com.welmenex.androidapp.router.UrlConstants.topNavVersion = ""; // a new process knows no nav version
        // A new process has a new EventBus: no subscribers left from the earlier tests' screens (their home tabs
        // would still refresh the shared nav version), no main-thread poster waiting on a message the looper reset
        // dropped; only the process-wide objects that registered themselves once (LoginManager) carry over.
        org.greenrobot.eventbus.EventBus old = org.greenrobot.eventbus.EventBus.getDefault();
        java.lang.reflect.Field subscribers = old.getClass().getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        java.lang.reflect.Field bus = old.getClass().getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        for (Object subscriber : ((java.util.Map<?, ?>) subscribers.get(old)).keySet()) {
            if (!(subscriber instanceof Activity || subscriber instanceof androidx.fragment.app.Fragment
                    || subscriber instanceof View)) {
                org.greenrobot.eventbus.EventBus.getDefault().register(subscriber);
            }
        }
        // nor the local broadcasts' receivers of the earlier tests' screens (their shells would take a link's tab switch)
        java.lang.reflect.Field local = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        local.setAccessible(true);
        local.set(null, null);
        // ActivityStack registers its lifecycle callbacks once per process: let the next app do it again
        Object stack = com.welmenex.androidapp.utils.ActivityStack.instance;
        app().unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) stack);
        for (String name : new String[] {"registered", "activities"}) {
            java.lang.reflect.Field field = stack.getClass().getDeclaredField(name);
            field.setAccessible(true);
            if (name.equals("registered")) {
                field.setBoolean(stack, false);
            } else {
                ((java.util.List<?>) field.get(stack)).clear();
            }
        }
    }

    /** Opens the "mine" tab of a first run and taps the avatar, as a logged-out user does: the phone login page. */
    public static Activity openLoginFromMineTab() throws Exception {
        Activity main = firstRun();
        click(main, TABS[4]);
        click(main, "avatar");
        Intent login = awaitNextStarted();
        org.junit.Assert.assertEquals("phone login when one-key login is unavailable",
                "com.welmenex.androidapp.module.login.view.PhoneLoginActivity", nameOf(login));
        return open(login);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static Intent launcherIntent() {
        backCamera();
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertNotNull("launcher activity in the manifest", launch);
        return launch;
    }

    /**
     * The device's back camera, as the host gives it (Robolectric's camera shadows): camera 0 for
     * android.hardware.Camera, with the recording profile a device reports for it (CameraView reads one).
     */
    public static void backCamera() {
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
        for (int quality : new int[] {android.media.CamcorderProfile.QUALITY_LOW, android.media.CamcorderProfile.QUALITY_1080P}) {
            org.robolectric.shadows.ShadowCamcorderProfile.addProfile(0, quality, org.robolectric.shadows.ShadowCamcorderProfile.createProfile(
                    30, quality, 2, 2, 17_000_000, 30, 1920, 1080, 3, 96_000, 48_000, 2)); // MPEG-4, H.264, AAC
        }
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper while the app's requests finish on their own threads, until the app
     * starts an activity; null if it starts none in time.
     */
    public static Intent awaitNextStarted() throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < end) {
            idle();
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    public static String nameOf(Intent intent) {
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** Runs the main looper while the app's requests finish on their own threads, until done. */
    public static void await(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (true) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /** Waits until a text containing part is shown under root. */
    public static void awaitText(View root, String part) throws InterruptedException {
        try {
            await("\"" + part + "\"", () -> texts(root).stream().anyMatch(t -> t.contains(part)));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; screen: " + texts(root));
        }
    }

    /**
     * Logs the stand-in user in as the WeChat login does (the code comes from WeChat) and keeps the
     * session as the login pages do; for the jobs that need a logged-in user.
     */
    public static void login() throws InterruptedException {
        settle();
        com.welmenex.androidapp.utils.UserSession.saveLoginInfo(com.welmenex.retrofit.RetrofitClientManager.getApiService()
                .androidAppLogin("wx-code", "wechat", null, null, null).toBlocking().first().getData(), app());
    }

    /**
     * Runs the main looper until the app's requests in flight are answered (nothing new for 700 ms: the home
     * tab asks its navs again 500 ms after a settings change): a logged-out request's 401 that lands after a
     * login reads to the app as an expired session.
     */
    public static void settle() throws InterruptedException {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 5_000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 700) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                quietSince = System.currentTimeMillis();
            }
            idle();
            Thread.sleep(20);
        }
    }

    /** What page script does: plumJsbridge.postMessage(json) (Robolectric runs no page script). */
    public static void postMessage(android.webkit.WebView web, String json) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("plumJsbridge");
        java.lang.reflect.Method post = bridge.getClass().getMethod("postMessage", String.class);
        post.setAccessible(true);
        post.invoke(bridge, json);
        idle();
    }

    /** The dialog on top, or null when none is showing. */
    public static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    public static View find(View root, String idName) {
        int id = app().getResources().getIdentifier(idName, "id", app().getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    /** A touch on the control with that id, as {@link #tap}: for a control that shows a picture and no word. */
    public static void click(View root, String idName) {
        View view = find(root, idName);
        assertNotNull("view " + idName, view);
        tap(view);
    }

    /** A touch on the shown word: the first shown text under root equal to it (else containing it), as {@link #tap}. */
    public static void tapText(View root, String word) {
        TextView found = shownText(root, word, true);
        if (found == null) {
            found = shownText(root, word, false);
        }
        assertNotNull("\"" + word + "\" shown; screen: " + texts(root), found);
        tap(found);
    }

    /**
     * The frames a phone draws while a slide runs (Robolectric draws none, and a view's scroller moves only when it is
     * drawn): the window drawn after the slide's time, so pagers and tab strips come to rest as on a device.
     */
    public static void frames(View root) {
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            root.draw(new android.graphics.Canvas(frame));
        }
        idle();
    }

    /** The first web view under v, or null. */
    public static android.webkit.WebView webView(View v) {
        if (v instanceof android.webkit.WebView) {
            return (android.webkit.WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            android.webkit.WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }

    /** The first shown text under view that reads word (whole) or holds it; null if none. */
    public static TextView shownText(View view, String word, boolean whole) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            if (whole ? text.equals(word) : text.contains(word)) {
                return (TextView) view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shownText(((ViewGroup) view).getChildAt(i), word, whole);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A finger's touch (down, then up) at the centre of the view where it is drawn, given to its window's root view,
     * which hands it to whatever lies on top there. Fails, as a user could not touch it, when the view is not shown,
     * has no size, shows neither a word nor a picture, or its centre lies outside its window or the screen.
     */
    public static void tap(View view) {
        touch(view, 0);
    }

    /** A finger held on the view's drawn centre past the long-press time, then lifted; checked as {@link #tap}. */
    public static void longPress(View view) {
        touch(view, android.view.ViewConfiguration.getLongPressTimeout() + 100);
    }

    private static void touch(View view, long holdMs) {
        String name = describe(view);
        assertTrue(name + " is shown", view.isShown());
        assertTrue(name + " has a size (" + view.getWidth() + "x" + view.getHeight() + ")", view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(name + " shows a word or a picture", showsSomething(view));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        int[] window = new int[2];
        root.getLocationOnScreen(window);
        android.util.DisplayMetrics screen = app().getResources().getDisplayMetrics();
        assertTrue(name + "'s centre (" + x + "," + y + ") lies in its window (" + root.getWidth() + "x" + root.getHeight() + ")",
                x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        assertTrue(name + "'s centre lies on the screen (" + screen.widthPixels + "x" + screen.heightPixels + ")",
                window[0] + x < screen.widthPixels && window[1] + y < screen.heightPixels);
        long down = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            if (action == android.view.MotionEvent.ACTION_UP && holdMs > 0) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(holdMs));
            }
            android.view.MotionEvent event = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }

    private static String describe(View view) {
        try {
            return "view " + (view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId()));
        } catch (android.content.res.Resources.NotFoundException e) {
            return "view " + view.getClass().getSimpleName();
        }
    }

    /**
     * A shown word (text) or picture (an image, a check box's box, a text's icon, a bitmap or vector background) in
     * the view or under it; a plain colour or shape behind nothing is neither.
     */
    public static boolean showsSomething(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        android.graphics.drawable.Drawable back = view.getBackground() == null ? null : view.getBackground().getCurrent();
        if (view instanceof TextView && (((TextView) view).getText().length() > 0
                    || java.util.Arrays.stream(((TextView) view).getCompoundDrawables()).anyMatch(java.util.Objects::nonNull))
                || view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null
                || view instanceof android.widget.CompoundButton && ((android.widget.CompoundButton) view).getButtonDrawable() != null
                || back instanceof android.graphics.drawable.BitmapDrawable || back instanceof android.graphics.drawable.VectorDrawable
                || back instanceof androidx.vectordrawable.graphics.drawable.VectorDrawableCompat) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsSomething(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void click(Dialog dialog, String idName) {
        click(dialog.getWindow().getDecorView(), idName);
    }

    public static void click(Activity activity, String idName) {
        click(activity.getWindow().getDecorView(), idName);
    }

    /** The texts shown on a screen, in view order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * A whole first run: launcher, privacy consent agreed, guide passed; returns the main screen.
     */
    public static Activity firstRun() throws Exception {
        open(launcherIntent());
        Dialog consent = shownDialog();
        assertNotNull("privacy consent on a first run", consent);
        click(consent, "btnAgreed");
        Intent guide = awaitNextStarted();
        assertTrue("guide after consent, got " + nameOf(guide), GUIDE.equals(nameOf(guide)));
        click(open(guide), "guide_btn");
        Intent main = awaitNextStarted();
        assertTrue("main screen after the guide, got " + nameOf(main), MAIN.equals(nameOf(main)));
        return open(main);
    }
}
