package com.ralsavex.welmenex.module.live;

import static com.welmenex.androidapp.StartFlow.await;
import static com.welmenex.androidapp.StartFlow.awaitNextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavex.welmenex.module.live.bean.LiveRoomRouterData;
import com.ralsavex.welmenex.module.live.im.ChatMessageAdapter;
import com.ralsavex.welmenex.module.live.im.TextChatMsg;
import com.ralsavex.welmenex.module.live.play.LiveRoomPlayer;
import com.welmenex.androidapp.StartFlow;

import java.io.Closeable;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The live room job: from the started app, the intent LiveRoomActivity.start sends opens room 701
 * of the stand-in server, its stream plays on the player stand-in, the room's title and rules
 * show, the viewer's own chat line shows, and a second visit gets it back from the chat group's history.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomJobTest {
    private Closeable server;
    private Activity main;

    @Before
    public void startApp() throws Exception {
        server = StartFlow.startServer();
        main = StartFlow.firstRun();
        StartFlow.login();
    }

    @After
    public void stopServer() throws Exception {
        StartFlow.forgetServices();
        server.close();
    }

    @Test
    public void roomOpensPlaysAndChats() throws Exception {
        ActivityController<LiveRoomActivity> first = open("701");
        LiveRoomActivity room = first.get();
        LiveRoomPlayer player = room.findViewById(R.id.superVodPlayerView);
        await("stream plays, rules in the chat", () -> player.getPlayState() == 1 && chatHas(room, "平台规则"));
        TextView title = room.findViewById(R.id.liveInfoView).findViewById(R.id.title);
        assertEquals("包袋专场直播", title.getText().toString());

        // the chat: IM login as the room's viewer, then its chat group
        await("IM joined", () -> room.mIMMessageMgr != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        room.sendMessage("主播好", "");
        await("own line shown", () -> chatHas(room, "主播好"));
        first.pause().stop().destroy();

        LiveRoomActivity again = open("701").get();
        await("IM joined again", () -> chatHas(again, "平台规则") && again.mIMMessageMgr != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        await("own line from the group's history", () -> chatHas(again, "主播好"));
    }

    /** Opens the room as the app's screens do: LiveRoomActivity.start from the current screen. */
    private ActivityController<LiveRoomActivity> open(String roomId) throws Exception {
        LiveRoomRouterData data = new LiveRoomRouterData();
        data.setRoomId(roomId);
        LiveRoomActivity.start(main, data, null);
        Intent intent = awaitNextStarted();
        assertEquals(LiveRoomActivity.class.getName(), StartFlow.nameOf(intent));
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
}
