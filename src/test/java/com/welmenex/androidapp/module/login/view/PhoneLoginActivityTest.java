package com.welmenex.androidapp.module.login.view;

import static com.welmenex.androidapp.StartFlow.await;
import static com.welmenex.androidapp.StartFlow.awaitNextStarted;
import static com.welmenex.androidapp.StartFlow.click;
import static com.welmenex.androidapp.StartFlow.nameOf;
import static com.welmenex.androidapp.StartFlow.open;
import static com.welmenex.androidapp.StartFlow.shownDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.StartFlow;
import com.welmenex.androidapp.utils.UserSession;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * SMS login: from the "mine" tab of the started app, the one-key login (no carrier service on this
 * device) falls back to the phone login page, which sends a code, logs in with it against the
 * stand-in server, saves the session and closes; its terms read in full.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn: the terms wrap to two lines
public class PhoneLoginActivityTest {
    private static final String PHONE = "13800138000";
    private static final String KDB_PHONE = "13900000045"; // registered with the sellers' app (data.json's kdbPhones)
    @Rule
    public final StartFlow.StandIn standIn = new StartFlow.StandIn();

    @Test
    public void smsCodeFromMineTabLogsInAndClosesThePage() throws Exception {
        Activity page = StartFlow.openLoginFromMineTab();
        sendCode(page, PHONE);
        TextView terms = page.findViewById(R.id.auth_agreement_text);
        int rowHeight = ((android.view.View) terms.getParent()).getHeight();
        assertTrue("the terms read in full: " + terms.getLineCount() + " lines, bottom " + terms.getBottom() + " of " + rowHeight,
                terms.getLineCount() == 2 && terms.getLayout().getHeight() <= terms.getHeight() && terms.getBottom() <= rowHeight);
        submit(page, standIn.server.backend.smsCode(PHONE));
        Dialog agreement = shownDialog();
        assertNotNull("terms asked before login", agreement);
        StartFlow.tapText(agreement.getWindow().getDecorView(), "同意并继续");

        await("logged in", UserSession::isLoggedIn);
        await("page closed after login", page::isFinishing);
        assertEquals(standIn.server.backend.data.getJSONObject("user").getString("user_id"), UserSession.getUserId());
        assertTrue("server session started", standIn.server.backend.loggedIn());

        UserSession.logout();
        assertFalse(UserSession.isLoggedIn());
        await("server session ended", () -> !standIn.server.backend.loggedIn());
    }

    /** Bad number, wrong code, and a phone of the sellers' app (data.json's kdbPhones): its dialog's 取消 and 打开开店宝. */
    @Test
    public void badPhoneWrongCodeAndSellersAppPhoneStayLoggedOut() throws Exception {
        Activity page = StartFlow.openLoginFromMineTab();
        ((EditText) page.findViewById(R.id.auth_phone)).setText("1380013800");
        StartFlow.tapText(page.getWindow().getDecorView(), "获取验证码");
        assertEquals("请输入正确的手机号", toast());
        assertTrue("send button still usable", page.findViewById(R.id.auth_send_code).isEnabled());

        sendCode(page, PHONE);
        String code = standIn.server.backend.smsCode(PHONE);
        click(page, "auth_agree_check");
        submit(page, code.equals("000000") ? "111111" : "000000");
        assertFalse("terms already ticked", shownDialog() instanceof AgreementDialog);
        await("server's error shown", () -> "验证码错误".equals(toast()));
        assertFalse(UserSession.isLoggedIn());
        assertFalse("page stays open", page.isFinishing());

        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60)); // the resend wait
        ((EditText) page.findViewById(R.id.auth_phone)).setText(KDB_PHONE);
        StartFlow.tapText(page.getWindow().getDecorView(), "重新获取");
        await("code sent", () -> standIn.server.backend.smsCode(KDB_PHONE) != null);
        Dialog kdb = kdbDialog(page);
        assertEquals(java.util.List.of("该手机号已注册开店宝，请前往开店宝APP登录", "取消", "打开开店宝"), StartFlow.texts(kdb.getWindow().getDecorView()));
        StartFlow.tapText(kdb.getWindow().getDecorView(), "取消");
        assertFalse("取消 closes it", kdb.isShowing());
        // with the sellers' app installed, 打开开店宝 opens it
        android.content.ComponentName app = new android.content.ComponentName("com.welmenex.zhibo", "com.welmenex.zhibo.Main");
        android.content.IntentFilter launcher = new android.content.IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        org.robolectric.Shadows.shadowOf(page.getPackageManager()).addActivityIfNotPresent(app);
        org.robolectric.Shadows.shadowOf(page.getPackageManager()).addIntentFilterForActivity(app, launcher);
        kdb = kdbDialog(page);
        StartFlow.tapText(kdb.getWindow().getDecorView(), "打开开店宝");
        assertFalse(kdb.isShowing());
        assertEquals(app, awaitNextStarted().getComponent());
        assertFalse(UserSession.isLoggedIn());
    }

    /** The login with the phone's code answered 400045: the dialog that sends the user to the sellers' app. */
    private Dialog kdbDialog(Activity page) throws InterruptedException {
        submit(page, standIn.server.backend.smsCode(KDB_PHONE));
        await("the sellers' app dialog", () -> shownDialog() instanceof com.welmenex.androidapp.dialog.OpenKdbAppDialog);
        return shownDialog();
    }

    private void sendCode(Activity page, String phone) throws InterruptedException {
        ((EditText) page.findViewById(R.id.auth_phone)).setText(phone);
        StartFlow.tapText(page.getWindow().getDecorView(), "获取验证码");
        // sent, and the app told so (before a code is typed: a later answer's toast would cover the login's)
        await("code sent", () -> standIn.server.backend.smsCode(phone) != null && "发送验证码成功".equals(toast()));
    }

    private static void submit(Activity page, String code) {
        ((EditText) page.findViewById(R.id.auth_code)).setText(code);
        StartFlow.tapText(page.getWindow().getDecorView(), "登录");
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_tv)).getText().toString();
    }
}
