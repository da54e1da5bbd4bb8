/*
 * Checks the app's start under Robolectric: a first run whose consent is agreed and guide passed,
 * a consent refused twice, and a later launch that skips both. Each test launches the manifest's
 * launcher intent through StartFlow. Robolectric only records the activities the app starts, so
 * the tests open each recorded intent by hand, and awaitNextStarted runs the main looper until the
 * next one appears. The StandIn rule gives each test a new backend and clears the app's static
 * services afterwards, so every test begins as a first run.
 */
package com.welmenex.androidapp;

import static com.welmenex.androidapp.StartFlow.GUIDE;
import static com.welmenex.androidapp.StartFlow.MAIN;
import static com.welmenex.androidapp.StartFlow.TABS;
import static com.welmenex.androidapp.StartFlow.awaitNextStarted;
import static com.welmenex.androidapp.StartFlow.click;
import static com.welmenex.androidapp.StartFlow.find;
import static com.welmenex.androidapp.StartFlow.launcherIntent;
import static com.welmenex.androidapp.StartFlow.nameOf;
import static com.welmenex.androidapp.StartFlow.open;
import static com.welmenex.androidapp.StartFlow.shownDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric: PlumApplication from the manifest, the launcher
 * SplashActivity, the privacy consent and the guide on a first run, the main screen PlumActivity
 * with the bottom tab bar; against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * After each test, this settles the requests still in flight and forgets the services, so the
     * next test's app does not inherit this one's registry.
     */
    @Rule
    public final StartFlow.StandIn standIn = new StartFlow.StandIn();

    @Test
    public void secondRunGoesStraightToMainScreenWithTabBar() throws Exception {
        Activity firstMain = StartFlow.firstRun();
        firstMain.finish();

        // The Application and its preferences still hold the consent and guide answers, so this
        // launch takes the second-run path.
        Activity splash = open(launcherIntent());
        assertNull("no consent asked once it was given", shownDialog());
        Intent next = awaitNextStarted();
        assertEquals("guide shown before: straight to the main screen", MAIN, nameOf(next));
        assertTrue(splash.isFinishing());

        // Opened by hand because the recorded intent is only queued, not created.
        Activity main = open(next);
        View root = main.getWindow().getDecorView();
        for (String tab : TABS) {
            View view = find(root, tab);
            assertNotNull("tab " + tab, view);
            assertTrue("tab " + tab + " shown", view.isShown());
        }
    }

    @Test
    public void firstRunShowsPrivacyConsentThenGuide() throws Exception {
        Activity splash = open(launcherIntent());
        Dialog consent = shownDialog();
        assertNotNull("privacy consent on a first run", consent);
        // getNextStartedActivity also takes the intent off the queue, so a start here would be
        // lost for the awaitNextStarted below.
        assertNull("nothing opens before the answer", shadowOf(StartFlow.app()).getNextStartedActivity());

        click(consent, "btnAgreed");
        assertFalse(consent.isShowing());
        Intent next = awaitNextStarted();
        assertEquals("guide on a first run", GUIDE, nameOf(next));
        assertTrue(splash.isFinishing());
        // Read through the privacy service, so this tests what the app stored, not what the dialog
        // showed.
        assertTrue("consent kept", privacy("isPrivacyAgreed"));

        Activity guide = open(next);
        click(guide, "guide_btn");
        assertEquals("the guide leads to the main screen", MAIN, nameOf(awaitNextStarted()));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void refusingConsentTakesTheRefusedPath() throws Exception {
        open(launcherIntent());
        Dialog consent = shownDialog();
        assertNotNull(consent);
        click(consent, "btnDenied");

        // A first refusal asks once more; refusing that one too is final.
        Dialog again = shownDialog();
        assertNotNull("consent asked again after a refusal", again);
        // shownDialog returns the latest showing dialog; a different instance proves a second
        // dialog was asked, not the first left open.
        assertNotSame(consent, again);
        click(again, "btnDenied");
        assertTrue("refusal kept", privacy("isPrivacyRejected"));
        assertFalse(privacy("isPrivacyAgreed"));

        // The start goes on without consent, and a later start does not ask again.
        assertEquals(GUIDE, nameOf(awaitNextStarted()));
        // A third launch in the same app: the refusal was stored and the guide was never passed,
        // so the guide follows again without a dialog.
        open(launcherIntent());
        assertNull("no consent dialog after a refusal", shownDialog());
        assertEquals(GUIDE, nameOf(awaitNextStarted()));
        assertFalse(privacy("isPrivacyAgreed"));
    }

    /** Asks the app's privacy service (Host.getPrivacyService()) one of its questions. */
    private static boolean privacy(String question) throws Exception {
        // Host is named by string; getPrivacyService is static, hence invoke(null).
        Object service = Class.forName("com.ralsavex.welmenex.module.core.Host").getMethod("getPrivacyService").invoke(null);
        return (Boolean) service.getClass().getMethod(question).invoke(service);
    }
}
