package com.ralsavex.welmenex.module.live;

import static com.welmenex.androidapp.StartFlow.await;
import static com.welmenex.androidapp.StartFlow.awaitNextStarted;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;

import com.ralsavex.welmenex.module.live.bean.LiveRoomRouterData;
import com.ralsavex.welmenex.module.live.config.LiveSdkMgr;
import com.welmenex.androidapp.StartFlow;
import com.welmenex.androidapp.module.live.LiveSdkPluginImpl;

import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The live room's vouchers: a logged-in viewer taps the coupon icon and the room's vouchers list. */
@RunWith(RobolectricTestRunner.class)
public class LiveVoucherTest {
    @Rule
    public final StartFlow.StandIn standIn = new StartFlow.StandIn();

    @Test
    public void couponIconListsTheRoomsVouchers() throws Exception {
        // LiveSdkMgr inits once a process; this test's Application gets it as PlumApplication does
        Field state = LiveSdkMgr.class.getDeclaredField("initState");
        state.setAccessible(true);
        state.setBoolean(null, false);
        LiveSdkMgr.INSTANCE.init(StartFlow.app(), LiveSdkPluginImpl.INSTANCE);
        android.app.Activity main = StartFlow.firstRun();
        StartFlow.login();
        LiveRoomRouterData data = new LiveRoomRouterData();
        data.setRoomId("701");
        LiveRoomActivity.start(main, data, null);
        Intent intent = awaitNextStarted();
        assertEquals(LiveRoomActivity.class.getName(), StartFlow.nameOf(intent));
        ActivityController<LiveRoomActivity> room = Robolectric.buildActivity(LiveRoomActivity.class, intent).setup();
        StartFlow.settle();
        StartFlow.click(room.get(), "live_quan");
        await("voucher dialog", () -> vouchers() != null);
        StartFlow.awaitText(vouchers().getWindow().getDecorView(), "直播间券");
        room.pause().stop().destroy();
    }

    private static Dialog vouchers() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && StartFlow.find(d.getWindow().getDecorView(), "vocher_recycle") != null).findFirst().orElse(null);
    }
}
