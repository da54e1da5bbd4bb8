package com.welmenex.androidapp.wxapi;

import static com.welmenex.androidapp.StartFlow.await;
import static com.welmenex.androidapp.StartFlow.awaitNextStarted;
import static com.welmenex.androidapp.StartFlow.awaitText;
import static com.welmenex.androidapp.StartFlow.click;
import static com.welmenex.androidapp.StartFlow.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.ralsavex.welmenex.module.live.LiveRoomActivity;
import com.ralsavex.welmenex.module.live.LiveRoomJobTest;
import com.ralsavex.welmenex.module.live.bean.LiveRoomRouterData;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.welmenex.androidapp.R;
import com.welmenex.androidapp.StartFlow;
import com.welmenex.androidapp.activity.FadeInH5Activity;
import com.welmenex.androidapp.bean.ProductInfoRouterData;
import com.welmenex.androidapp.module.h5.BaseH5Fm;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.share.SharePanelDialog;
import com.welmenex.androidapp.utils.UserSession;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * WeChat jobs on a device with WeChat installed: the login page asks WeChat for an authorisation,
 * WeChat's authorised reply to WXEntryActivity logs in against the stand-in backend; the product
 * page's share button opens the share panel.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatJobTest {
    /**
     * Package name that every captured share or authorisation intent must target, and the name the
     * reply in authorise is sent under.
     */
    private static final String WECHAT = "com.tencent.mm";
    /** WeChat's signing certificate, the one the SDK checks before it talks to WeChat. */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";
    @Rule
    public final StartFlow.StandIn standIn = new StartFlow.StandIn();

    @BeforeClass
    public static void windowsShown() {
        // as on a device, the app's windows are shown: the product page's top panel (a LifecycleFrameLayout)
        // follows its window's visibility and only then shows the share panel
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
    }

    @Before
    public void installWeChat() {
        // Runs before every test so each starts with WeChat present; ScreenShotShareTest calls the
        // same static helper.
        weChatInstalled();
    }

    /** WeChat, signed as WeChat is, installed on the test's phone. */
    public static void weChatInstalled() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = WECHAT;
        // The Signature is built from the certificate hex, so the installed package's signature
        // bytes are that certificate.
        wechat.signatures = new Signature[] {new Signature(WECHAT_CERT)};
        // Registers the package with Robolectric's shadow package manager, so package lookups in
        // the test find com.tencent.mm.
        shadowOf(StartFlow.app().getPackageManager()).installPackage(wechat);
    }

    @Test
    public void authorisedReplyFromWeChatLogsIn() throws Exception {
        Activity login = StartFlow.openLoginFromMineTab();
        // The agreement box is ticked before the WeChat button is clicked; the click's request to
        // WeChat is the next started intent, which is handed to authorise.
        click(login, "auth_agree_check");
        click(login, "auth_wechat");

        Activity wxEntry = authorise(awaitNextStarted());

        await("logged in", UserSession::isLoggedIn);
        // The session's user id must be the user_id in the backend's user data, so the id came
        // from the backend's answer.
        assertEquals(standIn.server.backend.data.getJSONObject("user").getString("user_id"), UserSession.getUserId());
        assertTrue("server session started", standIn.server.backend.loggedIn());
        // Both screens must finish: the entry screen after handling the reply and the login page
        // after the login.
        await("WeChat entry and login page closed", () -> wxEntry.isFinishing() && login.isFinishing());
    }

    /** The live room's share (its "more" menu's share) does what the product page's does: the share panel, whose 微信好友 asks WeChat. */
    @Test
    public void liveRoomShareOpensSharePanel() throws Exception {
        // Sets the live SDK up for this app, via LiveRoomJobTest's helper, before the room starts.
        LiveRoomJobTest.liveSdkForThisApp();
        LiveRoomRouterData data = new LiveRoomRouterData();
        data.setRoomId("701");
        LiveRoomActivity.start(StartFlow.firstRun(), data, null);
        // The room is built by Robolectric from the intent that LiveRoomActivity.start issued.
        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class, awaitNextStarted()).setup().get();
        awaitText(room.findViewById(R.id.liveInfoView), "包袋专场直播");
        click(room, "live_more_btn");
        // Any shown dialog counts as the more menu here; its 分享 entry is then tapped to reach the
        // share panel.
        await("more menu", () -> StartFlow.shownDialog() != null);
        StartFlow.tapText(StartFlow.shownDialog().getWindow().getDecorView(), "分享");
        await("share panel", () -> StartFlow.shownDialog() instanceof SharePanelDialog);
        StartFlow.tapText(StartFlow.shownDialog().getWindow().getDecorView(), "微信好友");
        assertEquals("WeChat's share request", WECHAT, awaitNextStarted().getComponent().getPackageName());
    }

    /** A page's wxlogin: WeChat's login request, as the login page's WeChat button sends it; the login that follows answers the page. */
    @Test
    public void pageWxloginIsAnsweredByTheLogin() throws Exception {
        IntentRouter.openFadeInH5(StartFlow.firstRun(), "https://app.shop.example/page/view?id=7");
        FadeInH5Activity h5 = (FadeInH5Activity) open(awaitNextStarted());
        WebView web = ((BaseH5Fm) h5.getSupportFragmentManager().findFragmentById(R.id.frame_content)).webView;
        // The bridge message names the wxlogin method and onLogin as the JavaScript callback
        // through which the page is answered.
        StartFlow.postMessage(web, "{\"method\":\"wxlogin\",\"callback\":\"onLogin\"}");
        authorise(awaitNextStarted());
        // The last evaluated script must call onLogin with three characters between status and 1,
        // e.g. javascript:onLogin({"status":"1",...}); matches needs the whole string, so the .*
        // parts take the rest.
        await("the page answered, logged in", () -> UserSession.isLoggedIn()
                && String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).matches("javascript:onLogin\\(.*status.{3}1.*"));
    }

    /** A page's shareFriendLink that gives its HD picture and no thumbnail address sends WeChat the mini-program share. */
    @Test
    public void pageShareFriendLinkWithOnlyAnHdPictureIsSent() throws Exception {
        IntentRouter.openFadeInH5(StartFlow.firstRun(), "https://app.shop.example/page/view?id=7");
        FadeInH5Activity h5 = (FadeInH5Activity) open(awaitNextStarted());
        WebView web = ((BaseH5Fm) h5.getSupportFragmentManager().findFragmentById(R.id.frame_content)).webView;
        // The share data has hdImageData but no thumbnail address; it is serialised to a string
        // and placed as payload, so the bridge receives JSON text nested inside the message.
        String share = new JSONObject().fluentPut("hdImageData", "https://app.shop.example/img/share.png").fluentPut("path", "pages/index/index")
                .fluentPut("userName", "gh_standin").fluentPut("jumpToUrl", "https://app.shop.example/page/view?id=7").toJSONString();
        StartFlow.postMessage(web, new JSONObject().fluentPut("method", "shareFriendLink").fluentPut("payload", share).toJSONString());
        Intent request = awaitNextStarted();
        assertEquals("WeChat's share request", WECHAT, request.getComponent().getPackageName());
        // The request's message must carry a WXMiniProgramObject, i.e. a mini-program share rather
        // than a plain link.
        assertTrue("a mini program", new SendMessageToWX.Req(request.getExtras()).message.mediaObject instanceof WXMiniProgramObject);
    }

    /** WeChat gets the app's authorisation request and answers it, authorised, as WeChat does: the entry screen it opens. */
    private static Activity authorise(Intent request) throws Exception {
        assertEquals(WECHAT, request.getComponent().getPackageName());
        // Decodes the app's SendAuth request from the intent extras so that its state and openId
        // can be echoed.
        SendAuth.Req req = new SendAuth.Req(request.getExtras());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-auth-code";
        // The reply carries the request's state back unchanged, pairing it with the request the
        // app sent.
        resp.state = req.state;
        MMessageActV2.Args reply = new MMessageActV2.Args();
        reply.targetPkgName = StartFlow.app().getPackageName();
        // The reply's content names the app id, taken here from the request's openId field.
        reply.content = "weixin://sendresp?appid=" + req.openId;
        reply.bundle = new Bundle();
        // resp.toBundle writes the response's fields into the bundle, and the token key is added
        // next to them.
        resp.toBundle(reply.bundle);
        reply.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // The sending context reports WeChat's package name, so MMessageActV2 sends the reply as
        // coming from com.tencent.mm rather than from the app.
        MMessageActV2.send(new ContextWrapper(StartFlow.app()) {
            @Override
            public String getPackageName() {
                return WECHAT;
            }
        }, reply);
        Intent entry = awaitNextStarted();
        // The reply must start WXEntryActivity, which is opened and returned so that callers can
        // check whether it is finishing.
        assertEquals(WXEntryActivity.class.getName(), StartFlow.nameOf(entry));
        return open(entry);
    }

    @Test
    public void productPageShareOpensSharePanel() throws Exception {
        ProductInfoRouterData data = new ProductInfoRouterData();
        data.setProductId("5001");
        IntentRouter.openProductInfo(StartFlow.firstRun(), data, null);
        // The product page is opened and its title awaited, so the share button is clicked only
        // after the product has loaded.
        View root = open(awaitNextStarted()).getWindow().getDecorView();
        awaitText(root, "Aurelia 经典皮革手提包 黑色");
        click(root, "shareImage");
        await("share panel", () -> StartFlow.shownDialog() instanceof SharePanelDialog);
        View panel = StartFlow.shownDialog().getWindow().getDecorView();
        assertTrue(StartFlow.texts(panel).containsAll(java.util.List.of("微信好友", "朋友圈")));
        StartFlow.tapText(panel, "微信好友");
        Intent request = awaitNextStarted();
        assertEquals("WeChat's share request", WECHAT, request.getComponent().getPackageName());
        // 微信好友 must send to a chat scene (WXSceneSession).
        assertEquals("to a chat", SendMessageToWX.Req.WXSceneSession, new SendMessageToWX.Req(request.getExtras()).scene);
    }
}
