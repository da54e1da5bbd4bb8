package com.welmenex.androidapp.module.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.login.LoginRouterData;
import com.welmenex.androidapp.module.login.LoginScene;
import com.welmenex.androidapp.module.login.LoginType;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * SMS login: the phone login page (opened as IntentRouter.openPhoneLogin opens it) sends a code,
 * logs in with it against the stand-in server, saves the session and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginActivityTest {

    @Test
    public void smsCodeLogsInAndClosesThePage() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class);
            IntentRouter.putRouterData(intent, new LoginRouterData.Builder(LoginType.DEFAULT, LoginScene.DEFAULT).build());
            PhoneLoginActivity page = Robolectric.buildActivity(PhoneLoginActivity.class, intent).setup().get();

            ((EditText) page.findViewById(R.id.auth_phone)).setText("13800138000");
            page.findViewById(R.id.auth_send_code).performClick();
            assertTrue("code sent", await(() -> server.backend.smsCode("13800138000") != null));

            ((EditText) page.findViewById(R.id.auth_code)).setText(server.backend.smsCode("13800138000"));
            page.findViewById(R.id.auth_submit).performClick();
            Dialog agreement = ShadowDialog.getLatestDialog();
            assertNotNull("terms asked before login", agreement);
            agreement.findViewById(R.id.agreement_positive).performClick();

            assertTrue("logged in", await(UserSession::isLoggedIn));
            assertTrue("page closed after login", await(page::isFinishing));
            assertEquals(server.backend.data.getJSONObject("user").getString("user_id"), UserSession.getUserId());
        }
    }

    private static boolean await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
