package com.welmenex.androidapp.module.login;

import static com.welmenex.androidapp.StartFlow.awaitNextStarted;
import static com.welmenex.androidapp.StartFlow.click;
import static com.welmenex.androidapp.StartFlow.nameOf;
import static com.welmenex.androidapp.StartFlow.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.StartFlow;
import com.welmenex.androidapp.activity.FadeInH5Activity;
import com.welmenex.androidapp.activity.NomalActivity;
import com.welmenex.androidapp.module.h5.BaseH5Fm;
import com.welmenex.androidapp.module.login.view.PhoneBindActivity;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.androidapp.wxapi.WXEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Login jobs beside the SMS login, on this device (no SIM for the carriers' one-key sign-in, no national
 * identity app): a page's phone bind for a logged-in user, the national identity (cyber-ID) login, and a
 * WeChat login of an account without a phone, which binds one on the bind page.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    @Rule
    public final StartFlow.StandIn standIn = new StartFlow.StandIn();

    @Test
    public void easyBindPhoneWhileLoggedInOpensTheBindPage() throws Exception {
        Activity main = StartFlow.firstRun();
        StartFlow.login();
        IntentRouter.openFadeInH5(main, "https://app.shop.example/page/view?id=7");
        FadeInH5Activity page = (FadeInH5Activity) open(awaitNextStarted());
        BaseH5Fm h5 = (BaseH5Fm) page.getSupportFragmentManager().findFragmentById(R.id.frame_content);
        StartFlow.postMessage(h5.webView, "{\"method\":\"easyBindPhone\",\"payload\":\"{\\\"gopage\\\":\\\"bindphone\\\"}\"}");
        // without a carrier token the bind goes on on the seller's page, which binds the phone itself
        Intent bind = awaitNextStarted();
        assertEquals(NomalActivity.class.getName(), nameOf(bind));
        assertEquals("https://app.shop.example/seller/product", bind.getStringExtra("url"));
    }

    @Test
    public void cyberIdentityLoginWithoutTheIdentityAppSaysSo() throws Exception {
        Activity page = StartFlow.openLoginFromMineTab();
        click(page, "auth_agree_check");
        StartFlow.tapText(page.getWindow().getDecorView(), "网络身份认证登录");
        // the message shows 200 ms after the answer, as the other ways to log in open
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        StartFlow.await("not-installed message", () -> "国家网络身份认证APP尚未安装".equals(toast()));
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void wechatLoginOfAnAccountWithoutPhoneBindsOneAndLogsIn() throws Exception {
        Activity main = StartFlow.firstRun();
        // what WXEntryActivity.onResp hands on when WeChat answers a login (the served SDK checks WeChat's signature)
        WXEntryActivity entry = (WXEntryActivity) open(new Intent(main, WXEntryActivity.class));
        LoginManager.getInstance().wechatLogin("wx-new-user", entry);
        Intent bind = awaitNextStarted();
        assertEquals(PhoneBindActivity.class.getName(), nameOf(bind));
        Activity page = open(bind);
        ((EditText) page.findViewById(R.id.auth_phone)).setText("13900139000");
        StartFlow.tapText(page.getWindow().getDecorView(), "获取验证码");
        StartFlow.await("code sent", () -> standIn.server.backend.smsCode("13900139000") != null);
        ((EditText) page.findViewById(R.id.auth_code)).setText(standIn.server.backend.smsCode("13900139000"));
        click(page, "auth_agree_check");
        StartFlow.tapText(page.getWindow().getDecorView(), "绑定");
        StartFlow.await("logged in", UserSession::isLoggedIn);
        assertEquals("13900139000", standIn.server.backend.data.getJSONObject("user").getString("phone"));
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_tv)).getText().toString();
    }
}
