package com.ralsavex.welmenex.module.live;

import static com.welmenex.androidapp.StartFlow.await;
import static com.welmenex.androidapp.StartFlow.awaitNextStarted;
import static com.welmenex.androidapp.StartFlow.awaitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavex.welmenex.module.live.adapter.LiveAdvancedAdapter;
import com.ralsavex.welmenex.module.live.bean.LiveRoomRouterData;
import com.ralsavex.welmenex.module.live.config.LiveSdkMgr;
import com.ralsavex.welmenex.module.live.floatwindow.FloatWindowManager;
import com.ralsavex.welmenex.module.live.im.ChatMessageAdapter;
import com.ralsavex.welmenex.module.live.view.LiveDiscountCodeTimeView;
import com.tencent.live2.V2TXLivePlayer;
import com.welmenex.androidapp.StartFlow;
import com.welmenex.androidapp.module.live.LiveSdkPluginImpl;
import com.welmenex.androidapp.socket.SocketClient;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The parts of a live room of the stand-in server, opened from the started app as LiveRoomActivity.start
 * opens it: the shelves (add to cart, buy), the fan level dialog, the anchor's card, the countdown that
 * a recommended product's explain request pops and its reward in the float window, and the close of an ended room.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomPartsTest {
    @Rule
    public final StartFlow.StandIn standIn = new StartFlow.StandIn();
    private android.app.Activity main;
    private final List<ActivityController<LiveRoomActivity>> rooms = new ArrayList<>();

    @Before
    public void startApp() throws Exception {
        Field state = LiveSdkMgr.class.getDeclaredField("initState");
        state.setAccessible(true);
        state.setBoolean(null, false);
        LiveSdkMgr.INSTANCE.init(StartFlow.app(), LiveSdkPluginImpl.INSTANCE);
        main = StartFlow.firstRun();
    }

    @After
    public void closeRooms() {
        rooms.forEach(room -> room.pause().stop().destroy());
        SocketClient.getInstance().disconnect();
    }

    /**
     * The shelves list the room's products, each row with its picture, words and badge: one goes to the cart, another is
     * bought (the order page opens), a sold one is greyed, the one the anchor explains shows it (and in the room's guide
     * card), and an explain request on another reaches the server.
     */
    @Test
    public void shelvesAddToCartAndBuy() throws Exception {
        StartFlow.login();
        LiveRoomActivity room = open("701");
        StartFlow.awaitText(StartFlow.find(room.getWindow().getDecorView(), "card_guide_title"), "讲解中"); // the room's guide card
        await("IM joined", () -> room.mIMMessageMgr != null);
        assertTouchable(room.getWindow().getDecorView());
        Dialog shelves = shelves(room);
        awaitText(shelves.getWindow().getDecorView(), "全部商品（4）");
        View first = row(shelves, 0);
        await("row's picture", () -> ((ImageView) StartFlow.find(first, "shelves_dialog_item_img")).getDrawable() != null);
        assertTrue(StartFlow.texts(first).containsAll(List.of("1", "推荐", "Aurelia 经典皮革手提包 黑色", "加入购物袋", "求讲解", "立即购买")));
        View badge = StartFlow.find(first, "shelves_dialog_item_status_layout");
        assertTrue("the badge lies on the picture", badge.getWidth() < StartFlow.find(first, "shelves_dialog_item_img").getWidth());
        assertTrue("no empty block above the list", first.getTop() < dp(140));
        assertTouchable(shelves.getWindow().getDecorView());
        View sold = row(shelves, 3);
        assertEquals(View.VISIBLE, StartFlow.find(sold, "shelves_dialog_item_sold").getVisibility());
        assertEquals(main.getColor(R.color.HBL_LIVE_CCCCCC), ((TextView) StartFlow.find(sold, "shelves_dialog_item_pname")).getCurrentTextColor());
        assertFalse(StartFlow.find(sold, "shelves_dialog_item_buynow").hasOnClickListeners());
        View explained = row(shelves, 2);
        assertTrue("讲解中 drawn in the dialog", StartFlow.find(explained, "shelves_dialog_item_status_live").getGlobalVisibleRect(new Rect()));
        assertTrue(StartFlow.texts(explained).contains("讲解中"));
        assertFalse("only the explained row", StartFlow.texts(sold).contains("讲解中") || StartFlow.texts(row(shelves, 1)).contains("讲解中"));
        StartFlow.tapText(row(shelves, 1), "求讲解");
        await("explain asked", () -> standIn.server.backend.explainAsked.contains("701:5002"));
        StartFlow.tapText(row(shelves, 0), "加入购物袋");
        await("added", () -> "加入购物袋成功".equals(toastText()));
        assertTrue(standIn.server.backend.cartIds().contains("5001"));

        Thread.sleep(1000); // the shelves take one buy or add tap a second
        StartFlow.tapText(row(shelves, 1), "立即购买");
        Intent order = awaitNextStarted();
        assertTrue(order.getStringExtra("url"), order.getStringExtra("url").contains("/order/create?id="));
    }

    /** The fan level dialog: a viewer who follows the anchor (by the room's 关注) sees the level it gives, and the tasks. */
    @Test
    public void fanLevelDialog() throws Exception {
        StartFlow.login();
        LiveRoomActivity room = open("702");
        View info = room.findViewById(R.id.liveInfoView);
        StartFlow.tapText(info, "关注");
        awaitText(info, "已关注");
        StartFlow.click(info, "fansLevel"); // 亲密度, or the level that the follow brings, whichever comes first
        await("fan level dialog", () -> StartFlow.shownDialog() != null);
        View dialog = StartFlow.shownDialog().getWindow().getDecorView();
        awaitText(dialog, "去购买");
        assertTrue(StartFlow.find(dialog, "layout1").isShown());
        assertTrue(StartFlow.texts(dialog).contains("10"));
    }
    /** A tap on the anchor of a room without an anchor page opens the anchor's card. */
    @Test
    public void anchorCard() throws Exception {
        StartFlow.click(open("701"), "anchorPhoto1");
        await("anchor card", () -> StartFlow.shownDialog() != null);
        awaitText(StartFlow.shownDialog().getWindow().getDecorView(), "十年中古包袋经验");
    }

    /**
     * Asking to explain a product the room recommends starts the reward countdown, which one back press asks about. With the
     * overlay permission (granted in the device's settings) the room's × moves its stream into the float window, where
     * the countdown ends in the reward; its 知道了 and the window's × close them.
     */
    @Test
    public void recommendedExplainCountsDownToTheRewardInTheFloatWindow() throws Exception {
        StartFlow.login();
        LiveRoomActivity room = open("701");
        await("IM joined", () -> room.mIMMessageMgr != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        LiveDiscountCodeTimeView countdown = room.findViewById(R.id.discountCodeTimeView);
        assertEquals(0, countdown.getTime());
        Dialog shelves = shelves(room);
        StartFlow.tapText(row(shelves, 0), "求讲解");
        await("the explain notice", () -> StartFlow.shownDialog() instanceof LiveKuboExplainDialog);
        StartFlow.tapText(StartFlow.shownDialog().getWindow().getDecorView(), "知道了");
        awaitText(countdown, "00:0"); // the 3 minutes count down
        shelves.onBackPressed();
        room.onBackPressed();
        assertTrue("one back press asks first", StartFlow.shownDialog() instanceof com.ralsavex.welmenex.module.live.view.CountdownDialog);
        StartFlow.idle();
        StartFlow.tapText(StartFlow.shownDialog().getWindow().getDecorView(), "继续观看");

        ShadowSettings.setCanDrawOverlays(true);
        StartFlow.click(room, "live_close");
        assertTrue("the room left for the float window", room.isFinishing());
        FloatWindowManager floats = FloatWindowManager.getInstance();
        View window = ReflectionHelpers.getField(floats, "floatView");
        View video = StartFlow.find(window, "vCloudVideoView");
        assertTrue("the stream plays in the float window", floats.isShowing && window.isAttachedToWindow()
                && ((V2TXLivePlayer) ReflectionHelpers.getField(window, "player")).isPlaying() == 1);
        assertEquals(window.getWidth(), video.getWidth());
        assertTrue("the video fills the window under its ×", video.getHeight() > window.getHeight() * 3 / 4);
        // the room closes and the main screen is back on top, as on a device
        ActivityController<LiveRoomActivity> closed = rooms.remove(0);
        closed.pause();
        ReflectionHelpers.callInstanceMethod(android.app.Activity.class, main, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        closed.stop().destroy();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        await("the reward", () -> StartFlow.shownDialog() instanceof AwaitRewardDialog);
        Dialog reward = StartFlow.shownDialog();
        assertTrue(StartFlow.texts(reward.getWindow().getDecorView()).containsAll(List.of("直播专享券 50 元", "使用方法: 下单输入“LIVE50”使用优惠")));
        StartFlow.tapText(reward.getWindow().getDecorView(), "知道了");
        assertFalse("the reward closes", reward.isShowing());
        StartFlow.click(window, "ivClose");
        assertFalse("the float window closes from its ×", floats.isShowing || window.isAttachedToWindow());
    }

    /** Closing an ended room (its replay) leaves it. */
    @Test
    public void endedRoomCloses() throws Exception {
        LiveRoomActivity room = open("703");
        StartFlow.click(room, "live_close");
        assertTrue(room.isFinishing());
    }

    private static View row(Dialog shelves, int i) throws Exception {
        RecyclerView list = (RecyclerView) StartFlow.find(shelves.getWindow().getDecorView(), "shelves_dialog_recyclerview");
        int at = i + ((LiveAdvancedAdapter<?, ?>) list.getAdapter()).getHeaderCount();
        list.scrollToPosition(at);
        await("row " + i, () -> list.findViewHolderForAdapterPosition(at) != null);
        return list.findViewHolderForAdapterPosition(at).itemView;
    }

    private static Dialog shelves(LiveRoomActivity room) throws Exception {
        await("shelves loaded", () -> room.findViewById(R.id.live_shelves).getVisibility() == View.VISIBLE);
        StartFlow.click(room, "live_shelves");
        await("shelves shown", () -> StartFlow.shownDialog() != null);
        return StartFlow.shownDialog();
    }

    /** Logged in, the room's coupon icon lists the room's vouchers. */
    @Test
    public void couponIconListsTheRoomsVouchers() throws Exception {
        StartFlow.login();
        LiveRoomActivity room = open("702");
        assertTouchable(room.getWindow().getDecorView());
        StartFlow.click(room, "live_quan");
        await("voucher dialog", () -> vouchers() != null);
        awaitText(vouchers().getWindow().getDecorView(), "直播间券");
        TextView receive = (TextView) StartFlow.find(vouchers().getWindow().getDecorView(), "item_voucher_receive");
        StartFlow.tapText(vouchers().getWindow().getDecorView(), "领取");
        await("received", () -> receive.getVisibility() == View.INVISIBLE && "领取成功".equals(toastText()));
    }

    private static Dialog vouchers() {
        return org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && StartFlow.find(d.getWindow().getDecorView(), "vocher_recycle") != null).findFirst().orElse(null);
    }

    private LiveRoomActivity open(String roomId) throws Exception {
        LiveRoomRouterData data = new LiveRoomRouterData();
        data.setRoomId(roomId);
        LiveRoomActivity.start(main, data, null);
        Intent intent = awaitNextStarted();
        ActivityController<LiveRoomActivity> room = Robolectric.buildActivity(LiveRoomActivity.class, intent).setup();
        rooms.add(room);
        RecyclerView chat = room.get().findViewById(R.id.chat_list_view);
        ImageView anchor = room.get().findViewById(R.id.anchorPhoto1);
        await("room loaded", () -> ((ChatMessageAdapter) chat.getAdapter()).getData().size() > 0 && anchor.getDrawable() != null);
        return room.get();
    }

    /**
     * Every shown control (a view with a click listener) under root has a size, shows a word or a picture, and is the
     * one a touch at its centre reaches (no other control lies over it).
     */
    private static void assertTouchable(View root) {
        List<View> controls = new ArrayList<>();
        collectControls(root, controls);
        for (View control : controls) {
            int[] at = new int[2];
            control.getLocationInWindow(at);
            int x = at[0] + control.getWidth() / 2, y = at[1] + control.getHeight() / 2;
            String name = control.getId() == View.NO_ID ? control.toString() : control.getResources().getResourceEntryName(control.getId());
            assertTrue(name + " has a size and shows something", control.getWidth() > 0 && control.getHeight() > 0 && StartFlow.showsSomething(control));
            assertTrue(name + " lies in its window", x < root.getWidth() && y < root.getHeight());
            assertEquals(name + " takes the touch at its centre", control, takerAt(root, x, y));
        }
    }

    private static void collectControls(View view, List<View> out) {
        if (view.isShown() && view.hasOnClickListeners()) {
            out.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectControls(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The topmost view at (x, y) that takes a touch: drawn later wins, a child before its parent. */
    private static View takerAt(View view, int x, int y) {
        Rect bounds = new Rect();
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(bounds) || !bounds.contains(x, y)) {
            return null;
        }
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View child = takerAt(((ViewGroup) view).getChildAt(i), x, y);
            if (child != null) {
                return child;
            }
        }
        return view.isClickable() || view.hasOnClickListeners() || view instanceof RecyclerView ? view : null;
    }

    private static int dp(int dp) {
        return (int) (dp * StartFlow.app().getResources().getDisplayMetrics().density);
    }

    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_tv)).getText().toString();
    }
}
