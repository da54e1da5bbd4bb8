package com.ralsavex.welmenex.module.live;

import static com.welmenex.androidapp.StartFlow.await;
import static com.welmenex.androidapp.StartFlow.awaitNextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralsavex.welmenex.module.live.bean.LiveMessageBean;
import com.ralsavex.welmenex.module.live.bean.LiveRoomRouterData;
import com.ralsavex.welmenex.module.live.im.ChatMessageAdapter;
import com.ralsavex.welmenex.module.live.im.TextChatMsg;
import com.ralsavex.welmenex.module.live.play.LiveRoomPlayer;
import com.ralsavex.welmenex.module.live.config.LiveSdkMgr;
import com.welmenex.androidapp.StartFlow;
import com.welmenex.androidapp.module.live.LiveSdkPluginImpl;
import com.welmenex.androidapp.network.NetworkMonitor;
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
import org.robolectric.shadows.ShadowToast;

/**
 * The live room job: from the started app, the intent LiveRoomActivity.start sends opens room 701
 * of the stand-in server, its stream plays on the player stand-in, the room's title and rules
 * show, the viewer's own chat line shows, and a second visit gets it back from the chat group's history.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomJobTest {
    @Rule
    public final StartFlow.StandIn standIn = new StartFlow.StandIn();
    private Activity main;
    private final List<ActivityController<LiveRoomActivity>> rooms = new ArrayList<>();

    @Before
    public void startApp() throws Exception {
        liveSdkForThisApp();
        main = StartFlow.firstRun();
    }

    @After
    public void stopServer() throws Exception {
        // closed rooms stop their watch-time timers
        rooms.forEach(room -> room.pause().stop().destroy());
        SocketClient.getInstance().disconnect();
    }

    @Test
    public void roomOpensPlaysAndChats() throws Exception {
        StartFlow.login();
        ActivityController<LiveRoomActivity> first = open("701");
        LiveRoomActivity room = first.get();
        LiveRoomPlayer player = room.findViewById(R.id.superVodPlayerView);
        await("stream plays, rules in the chat", () -> player.getPlayState() == 1 && chatHas(room, "平台规则"));
        TextView title = room.findViewById(R.id.liveInfoView).findViewById(R.id.title);
        assertEquals("包袋专场直播", title.getText().toString());
        // the player fills the room; the room's top info and bottom bar lie over it
        View decor = room.getWindow().getDecorView();
        assertEquals(decor.getHeight(), player.getHeight());
        assertTrue(StartFlow.find(decor, "live_close").getBottom() < decor.getHeight() / 4);

        // the chat: IM login as the room's viewer, then its chat group; a line typed in the input
        await("IM joined", () -> room.mIMMessageMgr != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        say(room, "主播好");
        await("own line shown", () -> chatHas(room, "主播好"));

        // the more button's share gets the room's share from the server; on a phone without WeChat it says so
        StartFlow.click(room, "live_more_btn");
        await("more", () -> StartFlow.shownDialog() instanceof LiveMoreDialog);
        StartFlow.tapText(StartFlow.shownDialog().getWindow().getDecorView(), "分享");
        await("share answered", () -> "请先安装微信".equals(toastText()));
        rooms.remove(first);
        first.pause().stop().destroy();

        LiveRoomActivity again = open("701").get();
        await("IM joined again", () -> chatHas(again, "平台规则") && again.mIMMessageMgr != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        await("own line from the group's history", () -> chatHas(again, "主播好"));
    }

    /** A room without rule text: the chat shows the viewer's line, and on the next visit the group's history. */
    @Test
    public void chatOfRoomWithoutRules() throws Exception {
        StartFlow.login();
        standIn.server.backend.data.getJSONArray("liveRooms").getJSONObject(0).remove("rule");
        ActivityController<LiveRoomActivity> first = open("701");
        await("IM joined", () -> first.get().mIMMessageMgr != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        say(first.get(), "主播好");
        await("own line shown", () -> chatHas(first.get(), "主播好"));
        rooms.remove(first);
        first.pause().stop().destroy();

        LiveRoomActivity again = open("701").get();
        await("IM joined again", () -> again.mIMMessageMgr != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        await("own line from the group's history", () -> chatHas(again, "主播好"));
    }

    /** A product change of show type 5 from the room's group shows the product it carries in the just-seen card. */
    @Test
    public void productChangeShowsItsProduct() throws Exception {
        LiveRoomActivity room = open("701").get();
        await("room loaded", () -> chatHas(room, "平台规则"));
        room.onPusherChanged(new Gson().fromJson("{\"cmdType\":\"ProductChange\",\"product\":{\"pid\":\"5004\","
                + "\"pname\":\"腕表\",\"sprice\":\"12800\",\"img\":\"\",\"showType\":\"5\"}}", LiveMessageBean.class));
        assertEquals("腕表", ((TextView) room.findViewById(R.id.card_justseen_name)).getText().toString());
    }

    /** A room the server doesn't know closes with its message; an ended room plays its replay, without the chat. */
    @Test
    public void missingRoomClosesEndedRoomReplays() throws Exception {
        LiveRoomActivity missing = open("799").get();
        await("the server's message", () -> "直播间不存在".equals(toastText()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue("missing room closed", missing.isFinishing());

        LiveRoomActivity ended = open("703").get();
        await("replay begins", () -> chatHas(ended, "平台规则"));
        assertEquals(View.VISIBLE, ended.findViewById(R.id.vedio_bottom_layout).getVisibility());
        assertEquals(View.GONE, ended.findViewById(R.id.live_im_layout).getVisibility());
        assertNull("no chat group for a replay", ended.mIMMessageMgr);
        ended.onBackPressed();
        assertTrue("one back press leaves", ended.isFinishing());
    }

    /** A room opened without a room id (a link with an empty room_id) says so and closes without a crash. */
    @Test
    public void roomWithoutIdClosesWithoutCrash() throws Exception {
        LiveRoomRouterData data = new LiveRoomRouterData();
        data.setRoomId("");
        LiveRoomActivity.start(main, data, null);
        // finished in onCreate, the room goes straight to onDestroy, as on a device
        ActivityController<LiveRoomActivity> room = Robolectric.buildActivity(LiveRoomActivity.class, awaitNextStarted()).create();
        assertEquals("直播间路由数据异常", toastText());
        assertTrue(room.get().isFinishing());
        room.destroy();
    }

    /**
     * A viewer not logged in is sent to the login before chatting; a blank line is not sent. The close of a live room
     * (no float-window permission here) asks first; its 取消 leaves the room.
     */
    @Test
    public void chatNeedsLoginAndText() throws Exception {
        LiveRoomActivity guest = open("701").get();
        await("room loaded", () -> chatHas(guest, "平台规则"));
        StartFlow.tapText(guest.getWindow().getDecorView(), "说点什么...");
        assertTrue("login opens", StartFlow.nameOf(awaitNextStarted()).contains("Login"));

        StartFlow.login();
        LiveRoomActivity room = open("702").get();
        await("IM joined", () -> room.mIMMessageMgr != null && chatHas(room, "平台规则"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        int lines = chatSize(room);
        say(room, "   ");
        assertEquals("不能发空内容！", toastText());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("nothing sent", lines, chatSize(room));

        room.onBackPressed(); // the input closes
        StartFlow.click(room, "live_close");
        await("asked", () -> StartFlow.shownDialog() != null);
        StartFlow.tapText(StartFlow.shownDialog().getWindow().getDecorView(), "取消");
        assertTrue("the room left", room.isFinishing());
    }

    /**
     * A recall the socket brings for another live room shows over the room and opens that room;
     * one for the room the viewer is in shows nothing.
     */
    @Test
    public void recallOpensAnotherLiveRoom() throws Exception {
        LiveRoomActivity room = open("701").get();
        await("room loaded", () -> chatHas(room, "平台规则"));
        // the network comes up (the app's network callback, registered once a process): its socket connects
        NetworkMonitor.getInstance().onAvailable(main.getSystemService(ConnectivityManager.class).getActiveNetwork());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        await("socket connected", () -> SocketClient.getInstance().isConnected());

        standIn.server.push(recall("701"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull("no recall to the room itself", room.findViewById(R.id.hbl_live_id_recall_view));
        standIn.server.push(recall("702"));
        await("recall shown", () -> room.findViewById(R.id.hbl_live_id_recall_view) != null);
        StartFlow.tapText(room.findViewById(R.id.hbl_live_id_recall_view), "去看看");
        Intent next = awaitNextStarted();
        assertEquals("702", ((LiveRoomRouterData) next.getSerializableExtra(LiveRoomActivity.ROUTER_DATA)).getRoomId());
        assertTrue("the room left", room.isFinishing());
    }

    /**
     * The anchor's call to listen (socket dataType 5) for a live room shows over the main screen with the product: its ×
     * closes it, and called again, 返回直播间 opens that room, which says 我来啦.
     */
    @Test
    public void anchorsCallOpensItsRoom() throws Exception {
        NetworkMonitor.getInstance().onAvailable(main.getSystemService(ConnectivityManager.class).getActiveNetwork());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        await("socket connected", () -> SocketClient.getInstance().isConnected());
        String call = "{\"dataType\":\"5\",\"data\":{\"live_room_id\":\"702\",\"product_id\":\"5004\",\"product_name\":\"腕表\","
                + "\"photo_url\":\"https://app.shop.example/img/p5004.png\"}}";
        standIn.server.push(call);
        await("the call", () -> StartFlow.shownDialog() instanceof LiveExplainDialog);
        Dialog first = StartFlow.shownDialog();
        View window = first.getWindow().getDecorView();
        await("its picture", () -> StartFlow.showsSomething(StartFlow.find(window, "ivGoods")));
        assertEquals(List.of("快回来！主播喊你听讲解", "腕表", "返回直播间"), StartFlow.texts(window));
        StartFlow.click(first, "ivClose");
        assertFalse("closed from its ×", first.isShowing());

        standIn.server.push(call);
        await("called again", () -> StartFlow.shownDialog() instanceof LiveExplainDialog && StartFlow.shownDialog() != first);
        StartFlow.tapText(StartFlow.shownDialog().getWindow().getDecorView(), "返回直播间");
        LiveRoomRouterData room = (LiveRoomRouterData) awaitNextStarted().getSerializableExtra(LiveRoomActivity.ROUTER_DATA);
        assertEquals("702", room.getRoomId());
        assertEquals("我来啦", room.getAutoSendMsg());
    }

    private static String recall(String roomId) {
        return "{\"dataType\":\"3\",\"data\":{\"live_room_id\":\"" + roomId
                + "\",\"product_id\":\"5004\",\"product_name\":\"腕表\",\"photo_url\":\"\"}}";
    }

    /**
     * LiveSdkMgr inits once a process (PlumApplication's start), but each test has a new
     * Application in the same sandbox: init it for this one as PlumApplication does.
     */
    public static void liveSdkForThisApp() throws Exception {
        Field state = LiveSdkMgr.class.getDeclaredField("initState");
        state.setAccessible(true);
        state.setBoolean(null, false);
        LiveSdkMgr.INSTANCE.init(StartFlow.app(), LiveSdkPluginImpl.INSTANCE);
    }

    /** Opens the room as the app's screens do: LiveRoomActivity.start from the current screen. */
    private ActivityController<LiveRoomActivity> open(String roomId) throws Exception {
        LiveRoomRouterData data = new LiveRoomRouterData();
        data.setRoomId(roomId);
        LiveRoomActivity.start(main, data, null);
        Intent intent = awaitNextStarted();
        assertEquals(LiveRoomActivity.class.getName(), StartFlow.nameOf(intent));
        ActivityController<LiveRoomActivity> room = Robolectric.buildActivity(LiveRoomActivity.class, intent).setup();
        rooms.add(room);
        return room;
    }

    /** Types a chat line in the room's input and sends it, as the viewer does. */
    private static void say(LiveRoomActivity room, String line) {
        StartFlow.tapText(room.getWindow().getDecorView(), "说点什么...");
        EditText input = room.findViewById(R.id.edtInput);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the input opens a moment after the tap
        assertTrue(input.isShown());
        input.setText(line);
        StartFlow.tapText(room.findViewById(R.id.sendMessageView), "发送");
    }

    private static int chatSize(LiveRoomActivity room) {
        RecyclerView chat = room.findViewById(R.id.chat_list_view);
        return ((ChatMessageAdapter) chat.getAdapter()).getData().size();
    }

    /** The text of the live module's toast (its own view). */
    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_tv)).getText().toString();
    }

    private static boolean chatHas(LiveRoomActivity room, String text) {
        RecyclerView chat = room.findViewById(R.id.chat_list_view);
        for (TextChatMsg msg : ((ChatMessageAdapter) chat.getAdapter()).getData()) {
            if (text.equals(msg.getMsg()) || text.equals(msg.getName())) {
                return true;
            }
        }
        return false;
    }
}
