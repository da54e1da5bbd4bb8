// live2: pending job test. Goes to src/test/java/com/ralsavex/welmenex/module/live/LiveRoomJobTest.java once LiveRoomActivity and the start chain
// (PlumApplication -> LiveSdkMgr.init(app, LiveSdkPluginImpl)) compile; run: mvn -q -B test -Dtest=LiveRoomJobTest.
// The same steps passed on live2 against the stand-in server with the live files compiled and a test-only SDK plugin (14:12).
package com.ralsavex.welmenex.module.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavex.welmenex.module.live.bean.LiveRoomRouterData;
import com.ralsavex.welmenex.module.live.im.ChatMessageAdapter;
import com.ralsavex.welmenex.module.live.im.TextChatMsg;
import com.ralsavex.welmenex.module.live.play.LiveRoomPlayer;
import com.welmenex.standin.StandInServer;

import java.io.Closeable;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The live room job: the intent LiveRoomActivity.start sends opens room 701 of the stand-in
 * server, its stream plays on the player stand-in, the room's rules and the viewer's own chat
 * line show in the chat, and a second visit gets that line back from the chat group's history.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomJobTest {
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
    public void roomOpensPlaysAndChats() throws Exception {
        ActivityController<LiveRoomActivity> first = open("701");
        LiveRoomActivity room = first.get();
        LiveRoomPlayer player = room.findViewById(R.id.superVodPlayerView);
        await(() -> player.getPlayState() == 1 && chatHas(room, "平台规则"));
        TextView title = room.findViewById(R.id.liveInfoView).findViewById(R.id.title);
        assertEquals("包袋专场直播", title.getText().toString());

        // the chat: IM login as the room's viewer, then its chat group
        await(() -> room.mIMMessageMgr != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        room.sendMessage("主播好", "");
        await(() -> chatHas(room, "主播好"));
        first.pause().stop().destroy();

        LiveRoomActivity again = open("701").get();
        await(() -> chatHas(again, "平台规则") && again.mIMMessageMgr != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        await(() -> chatHas(again, "主播好"));
    }

    private static ActivityController<LiveRoomActivity> open(String roomId) {
        LiveRoomRouterData data = new LiveRoomRouterData();
        data.setRoomId(roomId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity.class)
                .putExtra(LiveRoomActivity.ROUTER_DATA, data);
        return Robolectric.buildActivity(LiveRoomActivity.class, intent).setup();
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

    /** Runs the main looper while the requests finish on their own threads. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
