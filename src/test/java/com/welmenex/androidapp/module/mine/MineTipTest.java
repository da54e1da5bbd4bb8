package com.welmenex.androidapp.module.mine;

import static com.welmenex.androidapp.StartFlow.await;
import static com.welmenex.androidapp.StartFlow.awaitText;
import static com.welmenex.androidapp.StartFlow.click;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.welmenex.androidapp.StartFlow;
import com.welmenex.androidapp.dialog.TipDialog;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The mine tab: its services, no dialog without a tip, and the server's tip once logged in. */
@RunWith(RobolectricTestRunner.class)
public class MineTipTest {
    @Rule
    public final StartFlow.StandIn standIn = new StartFlow.StandIn();

    @Test
    public void servicesShowAndTheTipOnlyWhenThereIsOne() throws Exception {
        android.app.Activity main = StartFlow.firstRun();
        View root = main.getWindow().getDecorView();
        click(root, "tablayoutMineFmB");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the tab reloads 500 ms after it is shown
        awaitText(root, "在线客服");
        StartFlow.settle();
        assertNull("no tip, no dialog", StartFlow.shownDialog());

        StartFlow.login();
        // back on the main screen (as from the login page): the tab refreshes
        ReflectionHelpers.callInstanceMethod(android.app.Activity.class, main, "performPause");
        ReflectionHelpers.callInstanceMethod(android.app.Activity.class, main, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        await("the tip", () -> StartFlow.shownDialog() instanceof TipDialog);
        assertTrue(StartFlow.texts(StartFlow.shownDialog().getWindow().getDecorView()).contains("新人礼包已到账"));
    }
}
