package com.welmenex.androidapp.module.h5;

import static com.welmenex.androidapp.StartFlow.await;
import static com.welmenex.androidapp.StartFlow.awaitNextStarted;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.welmenex.androidapp.StartFlow;
import com.welmenex.androidapp.activity.FadeInH5Activity;
import com.welmenex.androidapp.router.IntentRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** An H5 page's share button (H5Template asks the server's share infos for the page). */
@RunWith(RobolectricTestRunner.class)
public class H5ShareTest {
    @Rule
    public final StartFlow.StandIn standIn = new StartFlow.StandIn();

    /** A page the server shares gets the share button; a tap shares it (this host has no WeChat: the app says so). */
    @Test
    public void sharedPageGetsTheShareButton() throws Exception {
        IntentRouter.openFadeInH5(StartFlow.firstRun(), "https://app.shop.example/page/view?id=7");
        Intent intent = awaitNextStarted();
        assertEquals(FadeInH5Activity.class.getName(), StartFlow.nameOf(intent));
        Activity page = StartFlow.open(intent);
        View share = StartFlow.find(page.getWindow().getDecorView(), "jm_nav_right");
        await("share button", () -> share.getVisibility() == View.VISIBLE);
        StartFlow.click(page, "jm_nav_right");
        assertEquals("请先安装微信", toast());
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? "" : ((TextView) StartFlow.find(toast.getView(), "toast_tv")).getText().toString();
    }
}
