/*
 * Runs phone-number sign-in and phone binding through one process-wide instance. startLogin
 * screens and delays a request, then startLoginFlow stores the caller's activity and callback
 * under the request's nanoTime and asks the carrier auth SDK for a token through a custom auth
 * page. A non-empty token is sent to one-key login, the bind-phone check or seller-phone binding,
 * each a Retrofit call observed on the main thread. An empty token, a server failure or the
 * "other" button goes to onOtherLoginWay, which opens a phone login page, a bind page or a web
 * page. WeChat and national network identity logins start from auth-page buttons after
 * checkProtocol. Success goes through onLoginSuccess, and the EventBus subscribers clear the
 * stored maps on success or cancel events.
 */
package com.welmenex.androidapp.module.login;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jpush.android.api.JPushInterface;
import cn.wh.auth.WAuthService;
import cn.wh.auth.bean.AuthData;
import cn.wh.auth.bean.Result;
import cn.wh.auth.bean.WParams;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.CommonDialogBean;
import com.welmenex.androidapp.bean.CyberIdentityLoginReq;
import com.welmenex.androidapp.bean.EventBindCanceled;
import com.welmenex.androidapp.bean.EventLoginCanceled;
import com.welmenex.androidapp.bean.EventLoginSuccess;
import com.welmenex.androidapp.bean.LoginV3Req;
import com.welmenex.androidapp.bean.LogoutBean;
import com.welmenex.androidapp.bean.TopNavBean;
import com.welmenex.androidapp.bean.UserBean;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.databinding.ViewAuthPhoneBinding;
import com.welmenex.androidapp.dialog.CommonDialog;
import com.welmenex.androidapp.dialog.DialogHelper;
import com.welmenex.androidapp.dialog.InfoDialogHelper;
import com.welmenex.androidapp.module.common.SharedSingletonModel;
import com.welmenex.androidapp.module.login.view.AgreementDialog;
import com.welmenex.androidapp.module.login.view.BaseAuthActivity;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.AppContextHolder;
import com.welmenex.androidapp.utils.BooleanConverter;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.welmenex.androidapp.utils.JsonUtils;
import com.welmenex.androidapp.utils.HomeNavCache;
import com.welmenex.androidapp.utils.RandomUtils;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.welmenex.androidapp.utils.SharedPrefsHelper;
import com.welmenex.androidapp.utils.ActivityStack;
import com.welmenex.androidapp.utils.NetworkUtils2;
import com.welmenex.androidapp.utils.NumberUtils;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.Preconditions;
import com.welmenex.androidapp.utils.UrlUtils;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.wxapi.WXEntryActivity;
import com.welmenex.androidapp.wxapi.WeChatApiManager;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.retrofit.callback.ResultSub;
import com.welmenex.retrofit.callback.ResultSubV2;
import com.welmenex.retrofit.exception.NetException;
import com.cmic.gen.sdk.view.AuthLoginCallBack;
import com.cmic.gen.sdk.view.GenLoginAuthActivity;
import com.rich.oauth.callback.AuthLoginClickListener;
import com.rich.oauth.callback.AuthPageInListener;
import com.rich.oauth.callback.InitCallback;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.core.UIConfigBuild;
import com.rich.oauth.util.AuthConstants;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.util.Base64Coder;
import com.ralsavex.welmenex.module.core.Host;
import com.ralsavex.welmenex.module.logger.AppLogger;

import com.annimon.stream.Optional;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 登录管理器，负责管理登录流程、授权页面展示、登录结果处理等。
 * <p>
 * 主要功能包括：
 * <ul>
 *   <li>统一入口 {@link #startLogin(LoginRouterData, Activity, LoginPlaceholder)}</li>
 *   <li>隐私协议弹窗展示</li>
 *   <li>一键认证登录</li>
 *   <li>绑定手机号、微信登录、国家网络身份认证等多种登录方式</li>
 *   <li>登录结果回调管理</li>
 * </ul>
 * 典型使用方式：
 * <pre>
 *   LoginManager.startLogin(routerData, activity, placeholder);
 * </pre>
 */
public final class LoginManager {

    private static final LoginManager instance = new LoginManager();

    /**
     * The loading dialog for server calls. It is only touched inside runnables posted to
     * mainHandler, and showLoadingDialog dismisses the old one before making a new one, so at most
     * one is open.
     */
    private @Nullable
    DialogHelper loadingDialog;
    /**
     * The most recent agreement dialog. showAgreementDialog dismisses it before creating the next
     * one, so repeated clicks do not stack dialogs.
     */
    private AgreementDialog agreementDialog;
    /**
     * Main-looper handler. startLogin's delayed start, delayShowLoading and dismissLoading all
     * post through it, so dialog work runs on the UI thread in the order it was posted.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One-shot delay for the next startLogin call. getAndSet(0) consumes it: after
     * setDelayAuthMills(300), the next call waits 300 ms and the call after that waits 0.
     */
    private final AtomicLong delayAuthMills = new AtomicLong(0);
    /**
     * Mirrors the auth page's protocol checkbox. buildUiConfig resets it to false for each new
     * page, onProtocolCheckChanged updates it, and checkProtocol reads it to decide whether the
     * agreement dialog must come first.
     */
    private final AtomicBoolean protocolChecked = new AtomicBoolean(false);
    /**
     * Starts false. Until setOneKeyAuthEnabled(true) is called, startOneKeyAuth never opens the
     * carrier page and every flow goes straight to the other login way.
     */
    private final AtomicBoolean oneKeyAuthEnabled = new AtomicBoolean(false);
    /**
     * Set only by the initSdk callback. While it is false, preLogin reports false at once without
     * contacting the SDK.
     */
    private final AtomicBoolean sdkInitialized = new AtomicBoolean(false);
    /**
     * The activity that started each request, keyed by LoginRouterData.nanoTime. findActivity uses
     * it as the context for fallback and bind pages. The map is cleared on login success and login
     * cancel events.
     */
    private final Map<Long, Activity> activityMap = new ArrayMap<>();
    /**
     * Result callbacks keyed by the same nanoTime. A null callback is stored as-is (forceRelogin
     * passes null), so findCallback then returns null and notifyLoginSuccess does nothing.
     */
    private final Map<Long, LoginPlaceholder> callbackMap = new ArrayMap<>();
    /**
     * Router data for the WeChat login in progress. wechatSdkLogin saves it, and wechatLogin reads
     * it because that method only receives the auth code.
     */
    private final AtomicReference<LoginRouterData> pendingRouterData = new AtomicReference<>();
    /**
     * When startLoginFlow last began. startLogin rejects calls that arrive within 500 ms of it.
     */
    private final AtomicLong lastLoginTime = new AtomicLong(0);

    /**
     * Registering in the constructor ties event subscription to the singleton's creation, so it
     * happens exactly once.
     */
    private LoginManager() {
        EventBusUtils.register(this);
    }

    public static LoginManager getInstance() {
        return instance;
    }

    /**
     * 发起登录流程。
     *
     * @param routerData 登录入参数据
     * @param ctx        触发登录的 Activity
     * @param callback   登录结果回调
     */
    public static void startLogin(final LoginRouterData routerData, final Activity ctx, final LoginPlaceholder callback) {
        // A null request or activity is ignored silently; no cancel event is posted.
        if (routerData == null || ctx == null) {
            return;
        }
        LoginManager manager = LoginManager.getInstance();
        // Binding a phone is for a logged-in user too: only the login types stop here.
        if (UserSession.isLoggedIn() && !routerData.isBindPhoneType()) {
            AppLogger.warn("", "当前已经是登录态");
            return;
        }
        // Throttle window. If a flow began at t=1000, a call at t=1400 is dropped (400 ≤ 500) and
        // a call at t=1501 passes. Only startLoginFlow moves lastLoginTime, so rejected calls and
        // calls still waiting out their delay do not extend the window.
        if (System.currentTimeMillis() - manager.lastLoginTime.get() <= 500) {
            AppLogger.warn("", "调用登录过于频繁");
            return;
        }
        // The check is based on the type of the top activity, so a login page already on screen
        // blocks a second one.
        if (manager.isAuthPageShowing()) {
            AppLogger.warn("", "当前已存在进行中的登录页");
            return;
        }
        // The consumed delay also applies when it is 0; the runnable is still posted, so the flow
        // always starts on a later turn of the main loop.
        long delay = manager.delayAuthMills.getAndSet(0);
        // Login state and the top activity can change during the delay, so both checks are
        // repeated inside the posted runnable before anything opens.
        manager.postDelayed(() -> {
            if (UserSession.isLoggedIn() && !routerData.isBindPhoneType()) {
                AppLogger.warn("", "当前已经是登录态");
                return;
            }
            if (manager.isAuthPageShowing()) {
                AppLogger.warn("", "当前已存在进行中的登录页");
                return;
            }
            // Without accepted privacy terms, the host's privacy dialog is shown first. Declining
            // posts EventLoginCanceled, which also reaches onLoginCanceled here and clears the
            // stored callbacks and activities.
            if (manager.isPrivacyAccepted()) {
                manager.startLoginFlow(routerData, ctx, callback);
            } else {
                Host.getPrivacyService().popupRequiredPrivacyDialog(ctx, isAgree -> {
                    if (isAgree) {
                        manager.startLoginFlow(routerData, ctx, callback);
                    } else {
                        EventBusUtils.postSafely(EventLoginCanceled.create(EventLoginCanceled.Page.AUTH_LOGIN, EventLoginCanceled.Scene.PRIVACY_UNACCEPTED));
                    }
                    // The privacy service's callback is a Kotlin function type, so it must return
                    // Unit.
                    return Unit.INSTANCE;
                });
            }
        }, delay);

    }

    /**
     * 启动登录主流程：获取一键认证令牌后按登录类型处理，失败时转到其他登录方式。
     *
     * @param routerData 登录入参
     * @param ctx        触发登录的 Activity
     * @param callback   登录结果回调
     */
    private void startLoginFlow(@NonNull final LoginRouterData routerData, final Activity ctx, final LoginPlaceholder callback) {
        AppLogger.infoFormat("", "=========== 登录流程开始 ===========\n{0}", routerData);
        Preconditions.checkNotNull(routerData);

        // Stamped before any async work, so a quick repeat call is throttled even if this flow
        // later fails.
        lastLoginTime.set(System.currentTimeMillis());

        LoginManager manager = LoginManager.getInstance();
        // The callback and activity are stored under routerData.nanoTime before the token request
        // starts. Later lookups with this routerData (success callback, fallback pages) find them
        // there.
        manager.putCallback(routerData, callback);
        manager.putActivity(routerData, ctx);
        // Closes any carrier page still open and posts EventFinishAuthLogin before a new page is
        // requested.
        manager.closeAuthPage();
        // The fallback path: it reports referrer 1 and then opens the page that fits the request
        // type.
        rx.functions.Action0 otherAction = () -> {
            manager.reportReferPage(1);
            manager.onOtherLoginWay(routerData);
        };
        // Receives the SDK token and carrier type. If either is empty the fallback runs; otherwise
        // referrer 4 is reported and the request type picks the server call.
        rx.functions.Action2<String, String> startAction = (token, carrier) -> {
            if (TextUtils.isEmpty(token) || TextUtils.isEmpty(carrier)) {
                otherAction.call();
                return;
            }
            manager.reportReferPage(4);
            switch (routerData.type) {
                case BIND_SELLER_PHONE:
                    manager.bindSellerPhone(routerData, token, carrier);
                    break;
                case BIND_PHONE:
                    manager.checkBindPhone(routerData, ctx, token, carrier);
                    break;
                default:
                    manager.reportReferPage(4);
                    manager.loginByOneKey(routerData, ctx, token, carrier);
                    break;
            }
        };
        // startOneKeyAuth turns every failure into ("", ""), so failures end in the empty-token
        // branch of startAction.
        manager.startOneKeyAuth(ctx, routerData, startAction);

    }

    /**
     * 使用微信授权码登录。
     *
     * @param authCode        微信授权码
     * @param wxEntryActivity 微信入口 Activity
     */
    public void wechatLogin(final String authCode, final WXEntryActivity wxEntryActivity) {
        AppLogger.info("", "[微信认证登录] 开始");
        // Push registration id read from shared prefs; when none is stored, the empty default is
        // sent unchanged.
        String jgId = new SharedPrefsHelper("com.plum.jgid").getString("com.plum.jgid", "");
        // The loading dialog is posted now and dismissed on both callback paths below.
        delayShowLoading(wxEntryActivity);
        RetrofitClientManager.getApiService()
                .loginByJG(authCode, "androidapp_wechat", jgId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<UserBean>() {

                    @Override
                    public void onSuccess(HttpResultV2<UserBean> result) {
                        // The WeChat entry activity is finished on both success and failure, so it
                        // never stays on screen.
                        LoginManager.this.dismissLoading();
                        wxEntryActivity.finish();
                        UserBean userBean = result.getData();
                        if (result.isSuccess() && userBean != null) {
                            AppLogger.infoFormat("", "[微信认证登录] 成功: {0}", JsonUtils.toJson(userBean));
                            // The router data comes from pendingRouterData. If wechatSdkLogin
                            // never stored one, null is passed and notifyLoginSuccess returns
                            // without calling any callback.
                            onLoginSuccess(pendingRouterData.get(), userBean);
                            return;
                        }
                        AppLogger.infoFormat("", "[微信认证登录] 失败: {0}", JsonUtils.toJson(result));
                        // Non-numeric or missing codes become 0 and fall to the default toast.
                        int retCode = NumberUtils.toInt(result.getRet_code(), 0);
                        switch (retCode) {
                            // Code 400002 starts a new BIND_PHONE login carrying the returned data
                            // as encrypted params, or "" when the body has no data. It goes
                            // through startLogin, which lets bind types pass even for a logged-in
                            // user, and the callback is looked up under copyData's own nanoTime.
                            case 400002: {
                                LoginRouterData copyData = new LoginRouterData.Builder(LoginType.BIND_PHONE, LoginScene.WECHAT_LOGIN_AUTHED)
                                        .setEncryptParams(userBean != null ? userBean.getData() : "").build();
                                startLogin(copyData, getCurrentActivity(), findCallback(copyData));
                                break;
                            }
                            case 400045:
                                // Code 400045 shows the server message in an info dialog on the
                                // current activity.
                                InfoDialogHelper.show(getCurrentActivity(), result.getRet_msg());
                                break;
                            default:
                                // Any other code shows the server message, or the fixed fallback
                                // text when the server gives none.
                                ToastUtils.showLongToast(result.getRetMessage("微信登录失败，请使用其他方式登录"));
                                break;
                        }
                    }

                    @Override
                    public void onFiled(NetException e) {
                        AppLogger.infoFormat("", "[微信认证登录] 异常: {0}", e);
                        LoginManager.this.dismissLoading();
                        wxEntryActivity.finish();
                        ToastUtils.showShortToast("微信登录失败");
                        // The error's message is posted as an event of its own for any subscriber.
                        EventBusUtils.postSafely(e.msg);
                    }

                });
    }

    /**
     * 一键认证登录。
     * <p>
     * 调用服务端一键认证登录接口，根据结果进行成功、失败、回退等处理。
     * 成功后回调登录成功逻辑，失败或异常时回退到其他登录方式。
     *
     * @param routerData 登录入参
     * @param ctx        触发登录的 Activity
     * @param tx_token   运营商返回的令牌
     * @param carrier   运营商类型
     */
    private void loginByOneKey(@NonNull LoginRouterData routerData, final Activity ctx, final String tx_token, final String carrier) {
        AppLogger.info("", "[一键认证登录] 开始");

        // One-key login sends the token as received, while the two bind calls Base64-encode it
        // first.
        LoginV3Req loginV3Req = new LoginV3Req();
        loginV3Req.setTx_token(tx_token);
        loginV3Req.setCarrier(carrier);

        delayShowLoading(ctx);
        RetrofitClientManager.getApiService()
                .loginV3(loginV3Req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<UserBean>() {

                    @Override
                    public void onSuccess(HttpResultV2<UserBean> result) {
                        LoginManager.this.dismissLoading();

                        UserBean userBean = result.getData();
                        if (result.isSuccess() && userBean != null) {
                            AppLogger.infoFormat("", "[一键认证登录] 成功，{0}", JsonUtils.toJson(userBean));
                            LoginManager.this.onLoginSuccess(routerData, userBean);
                            return;
                        }
                        int retCode = NumberUtils.toInt(result.getRet_code(), 0);
                        // Code 400045 shows the server message and closes the auth page without
                        // opening a fallback, so the flow ends here.
                        if (retCode == 400045) {
                            AppLogger.info("", "[一键认证登录] 失败，用户已注册云铺通，不再支持登录蓝橡树");
                            InfoDialogHelper.show(ctx, result.getRet_msg());
                            closeAuthPage();
                            return;
                        }
                        AppLogger.infoFormat("", "[一键认证登录] 失败: {0}", JsonUtils.toJson(result));
                        ToastUtils.showLongToast(result.getRetMessage("一键登录失败，请使用其他方式登录"));
                        // Every other failure reports referrer 3 and opens the fallback page; the
                        // network-error path below does the same.
                        reportReferPage(3);
                        LoginManager.this.onOtherLoginWay(routerData);
                    }

                    @Override
                    public void onFiled(NetException e) {
                        AppLogger.infoFormat("", "[一键认证登录] 异常: {0}", e);
                        LoginManager.this.dismissLoading();
                        ToastUtils.showShortToast("一键登录失败，请使用其他方式登录");
                        reportReferPage(3);
                        LoginManager.this.onOtherLoginWay(routerData);
                    }

                });
    }

    /**
     * 绑定卖家手机号。
     *
     * @param routerData       登录入参
     * @param tx_token 运营商返回的令牌
     * @param carrier   运营商类型
     */
    private void bindSellerPhone(@NonNull LoginRouterData routerData, final String tx_token, final String carrier) {
        // The token is Base64-encoded before it is sent, as in checkBindPhone.
        String base64 = Base64Coder.encodeString(tx_token);
        AppLogger.info("", "[绑定卖家手机号] 开始");

        // No loading dialog and no fallback here. On success only the stored callback is run
        // through notifyLoginSuccess; no session is saved, unlike onLoginSuccess.
        RetrofitClientManager.getApiService()
                .changePhoneCode(base64, carrier)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<String>() {

                    @Override
                    public void onSuccess(HttpResultV2<String> result) {
                        if (result.isSuccess()) {
                            AppLogger.infoFormat("", "[绑定卖家手机号] 成功，{0}", JsonUtils.toJson(result));
                            ToastUtils.showShortToast("绑定手机号成功");
                            LoginManager.this.notifyLoginSuccess(routerData);
                        } else {
                            AppLogger.infoFormat("", "[绑定卖家手机号] 失败，{0}", JsonUtils.toJson(result));
                            ToastUtils.showShortToast(result.getRetMessage("绑定手机号失败"));
                        }
                    }

                    @Override
                    public void onFiled(NetException e) {
                        AppLogger.infoFormat("", "[绑定卖家手机号] 异常，{0}", e);
                        ToastUtils.showShortToast("绑定手机号异常");
                    }

                });
    }

    /**
     * 国家网络身份认证登录。
     * <p>
     * 使用认证返回的数据进行服务端登录，未关联账号时转到其他登录方式，其余失败交给失败回调。
     *
     * @param routerData 登录入参
     * @param authData   认证返回数据
     * @param bizSeq     业务流水号
     * @param onFailed   登录失败回调
     */
    private void nationalIdentityLogin(@NonNull LoginRouterData routerData, @NonNull AuthData authData, @NonNull String bizSeq, @NonNull Action1<String> onFailed) {
        // The loading dialog uses the current top activity, because this login starts from an
        // auth-page click rather than from the stored activity.
        delayShowLoading(getCurrentActivity());

        CyberIdentityLoginReq loginReq = new CyberIdentityLoginReq();
        loginReq.setBiz_seq(bizSeq);
        loginReq.setCert_pwd_data(authData.getCertPwdData());
        loginReq.setId_card_auth_data(authData.getIdCardAuthData());


        RetrofitClientManager.getApiService()
                .cyberIdentityLogin(loginReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<UserBean>() {

                    @Override
                    public void onSuccess(HttpResultV2<UserBean> result) {
                        LoginManager.this.dismissLoading();
                        UserBean user = result.getData();
                        if (result.isSuccess() && user != null) {
                            AppLogger.infoFormat("", "[国家网络身份认证登录] 成功，{0}", JsonUtils.toJson(user));
                            onLoginSuccess(routerData, user);
                        } else if (TextUtils.equals("400101", result.getRet_code())) {
                            AppLogger.infoFormat("", "[国家网络身份认证登录] 未关联账号: {0}", JsonUtils.toJson(result));
                            LoginRouterData copy = new LoginRouterData.Builder(routerData)
                                    .setEncryptData(user == null ? null : user.encry_data).build();
                            ToastUtils.showShortToast(result.getRet_msg());
                            onOtherLoginWay(copy);
                        } else {
                            AppLogger.infoFormat("", "[国家网络身份认证登录] 失败: {0}", JsonUtils.toJson(result));
                            // Other failures pass the server message to onFailed, which for
                            // startNationalIdentityLogin shows a toast and opens the fallback
                            // page.
                            onFailed.call(result.getRet_msg());
                        }
                    }

                    @Override
                    public void onFiled(NetException e) {
                        AppLogger.infoFormat("", "[国家网络身份认证登录] 异常: {0}", e);
                        LoginManager.this.dismissLoading();
                        // A network error passes an empty message, so onAuthFailed shows its
                        // generic text.
                        onFailed.call("");
                    }

                });
    }

    /**
     * 构建一键认证 UI 配置。
     *
     * @param ctx        触发登录的 Activity
     * @param routerData 登录入参
     * @param onComplete 授权页展示结果回调
     * @return UIConfigBuild UI 配置对象
     */
    private UIConfigBuild buildUiConfig(@NonNull final Activity ctx, @NonNull final LoginRouterData routerData, @NonNull final Action1<Boolean> onComplete) {
        // The request type picks the button text, the vertical offsets and the content height
        // below.
        final boolean isBindPhone = routerData.isBindPhoneType();

        UIConfigBuild.Builder builder = new UIConfigBuild.Builder();

        // Reset on every build so each new page starts unchecked, matching
        // setProtocolSelected(false) just below.
        protocolChecked.set(false);
        final ViewAuthPhoneBinding binding = buildAuthPhoneBinding(routerData);
        // Each bind-page offset is 60 less than its login-page twin (number 188 vs 248, button 75
        // vs 135, privacy 133 vs 193), matching the 60 dp shorter content area (240 vs 300).
        builder.setAuthContentView(binding.getRoot())
                .setStatusBar(0xABABAB, false)
                .setFitsSystemWindows(false)
                .setNumberColor(Color.BLACK)
                .setNumberSize(24, true)
                .setNumberOffsetX(0)
                .setNumFieldOffsetY_B(isBindPhone ? 188 : 248)
                .setLoginBtnBg(R.drawable.shape_f20a0a_corner_4)
                .setLoginBtnText(isBindPhone ? "本机号码一键绑定" : "一键登录并领取新人礼")
                .setLoginBtnTextSize(16)
                .setLoginBtnTextBold(false)
                .setLoginBtnTextColor(Color.WHITE)
                .setLoginBtnHight(44)
                .setLoginBtnWidth(DensityUtils.px2dp(ScreenUtils.getScreenWidth()))
                .setLogBtnOffsetY_B(isBindPhone ? 75 : 135)
                .setLogBtnMarginLeft(20)
                .setLogBtnMarginRight(20)

                .setProtocolSelected(protocolChecked.get())
                .setUnCheckWay(AuthConstants.AUTHUNCHECKWAY_SECONDAUTHDIALOG)
                .setCheckTipText("请勾选同意服务条款")
                .setProtocol("蓝橡树隐私政策", UrlUtils.getWebHomeUrl())
                .setSecondProtocol("蓝橡树用户注册协议", UrlUtils.getWebRootUrl())
                .setPrivacyContentText("我已阅读并同意$$运营商条款$$以及蓝橡树隐私政策和蓝橡树用户注册协议")
                .setPrivacyBookSymbol(true)
                .setPrivacyOffsetY_B(isBindPhone ? 133 : 193)
                .setPrivacyMarginLeft(20)
                .setPrivacyMarginRight(20)
                .setPrivacyTextSize(11)
                .setClauseBaseColor(0xff999999)
                .setClauseColor(0xff4980e8)
                .setIsGravityCenter(false)
                .setCheckBoxLocation(0)
                .setCheckBoxImageWidth(DensityUtils.px2dp(48.0F))
                .setCheckBoxImageheight(DensityUtils.px2dp(48.0F))
                .setPrivacyNavBgColor(Color.WHITE)
                .setPrivacyNavTextColor(0xFF0D0E15)
                .setPrivacyNavTextSize(15)
                .setPrivacyNavReturnBackClauseLayoutResID(R.layout.view_auth_privicy_titlebar)
                .setClauseStatusColor(Color.WHITE)

                .setAuthPageWindowMode(true)
                .setAuthPageWindowWith(DensityUtils.px2dp(ScreenUtils.getScreenWidth()))
                .setAuthPageWindowOffsetX(0)
                .setAuthPageWindowOffsetY(0)
                .setAuthPageWindowThemeId(R.style.LoginDialog)
                .setAuthPageWindowBottom(1)
                .setBackButton(true);

        // measure(0, 0) uses UNSPECIFIED specs, so the detached header reports its natural height.
        // If the header comes to 40 dp, the SDK window is 340 dp tall for login and 280 dp for
        // binding.
        binding.headerLayout.measure(0, 0);
        int headerHeight = DensityUtils.px2dp(binding.headerLayout.getMeasuredHeight());
        int contentHeight = isBindPhone ? 240 : 300;
        // The content view gets the same height in pixels via dp2px, so the inflated layout
        // matches the dp height given to the SDK.
        binding.contentLayout.getLayoutParams().height = DensityUtils.dp2px(contentHeight);
        builder.setAuthPageWindowHight(headerHeight + contentHeight);

        builder.setAutoClosAuthPage(true);
        builder.setAppLanguageType(0);
        builder.setBottomNavigationHidden(false);
        final String tips = isBindPhone ? "一键绑定页" : "一键登录页";
        builder.setAuthLoginClickListener(new AuthLoginClickListener() {
            @Override
            public void onLoginClickStart(Context context, JSONObject jsonObject) {
                AppLogger.infoFormat("", "[{0}] 点击登录按钮", tips);
            }

            @Override
            public void onLoginClickComplete(Context context, JSONObject jsonObject) {

            }

        });
        // The page-in result goes to onAuthPageResult. That always dismisses loading, and on
        // failure it calls onFailed, which sends the flow down the empty-token fallback.
        builder.setAuthLoginPageInListener(new AuthPageInListener() {
            @Override
            public void onAuthPageInFailure(JSONObject info) {
                AppLogger.infoFormat("", "[{0}] 展示认证页失败: {1}", tips, JsonUtils.toJson(info));
                onComplete.call(false);
            }

            @Override
            public void onAuthPageInSuccess(JSONObject info) {
                AppLogger.infoFormat("", "[{0}] 展示认证页成功", tips);
                onComplete.call(true);
            }

        });
        // Checkbox changes update protocolChecked. The SDK's uncheck dialog is replaced by
        // checkProtocol, and back presses post a bind-canceled event.
        builder.setOnCheckboxCheckedChange(checked -> onProtocolCheckChanged(tips, checked));
        builder.setUncheckDialogAuthLoginListener((context, listener) -> onUncheckDialogLogin(routerData, context, listener));
        builder.setOnPressBackListener(() -> onBackPressed(tips, isBindPhone));
        return builder.build();
    }

    /**
     * 构建授权页的自定义内容视图，并绑定关闭、其他方式、微信和数字身份登录的点击事件
     */
    private ViewAuthPhoneBinding buildAuthPhoneBinding(@NonNull final LoginRouterData routerData) {
        final boolean isBindPhone = routerData.isBindPhoneType();
        final String tips = isBindPhone ? "一键绑定页" : "一键登录页";
        // Inflated from the application context with no parent, so MATCH_PARENT layout params are
        // set explicitly.
        final ViewAuthPhoneBinding binding = ViewAuthPhoneBinding.inflate(LayoutInflater.from(getApplication()), null, false);
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        String img;
        // Promo image from the cached home navigation. It is hidden when the cache, the field or
        // the URL is null or empty.
        if (TextUtils.isEmpty(img = Optional.ofNullable(HomeNavCache.getHomeTopNav())
                .map(TopNavBean::getLoginLayerActImg)
                .orElse(""))) {
            binding.actImage.setVisibility(View.GONE);
        } else {
            binding.actImage.setVisibility(View.VISIBLE);
            ImageLoader.getEngine().loadUrlImage(binding.actImage, img, 0, 0, null);
        }
        // Clicks are wrapped in DebouncedClickListener so rapid taps do not start a handler twice.
        binding.closeImage.setOnClickListener(new DebouncedClickListener((v) ->
                onCloseClick(tips, isBindPhone, v)));

        binding.otherLoginText.setText(isBindPhone ? "绑定其他手机号" : "其他手机号登录");
        binding.otherLoginText.setOnClickListener(new DebouncedClickListener((v) ->
                onOtherLoginClick(tips, routerData, v)));

        // Bind pages offer neither WeChat nor identity login; only login pages wire these buttons.
        if (isBindPhone) {
            binding.wechatLoginImage.setVisibility(View.GONE);
        } else {
            binding.wechatLoginImage.setVisibility(View.VISIBLE);
            binding.wechatLoginImage.setOnClickListener(new DebouncedClickListener((v) ->
                    onWechatLoginClick(tips, routerData, v)));
        }

        if (isBindPhone) {
            binding.cyberIdentityLoginImage.setVisibility(View.GONE);
        } else {
            binding.cyberIdentityLoginImage.setOnClickListener(new DebouncedClickListener((v) ->
                    onCyberIdentityClick(tips, routerData, v)));
        }
        return binding;
    }

    /**
     * The annotation and trackViewOnClick report the click to analytics after the handler runs.
     */
    @SensorsDataInstrumented
    private void onOtherLoginClick(String tips, LoginRouterData routerData, View v) {
        AppLogger.infoFormat("", "[{0}] 点击其他方式", tips);
        onOtherLoginWay(routerData);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onWechatLoginClick(String tips, LoginRouterData routerData, View v) {
        AppLogger.infoFormat("", "[{0}] 点击微信登录", tips);
        // WeChat login starts only once the protocol is agreed, either already checked or accepted
        // in the agreement dialog.
        checkProtocol(routerData, agreed -> onWechatAgreed(routerData, agreed));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCyberIdentityClick(String tips, LoginRouterData routerData, View v) {
        AppLogger.infoFormat("", "[{0}] 点击数字身份登录", tips);
        checkProtocol(routerData, agreed -> onCyberIdentityAgreed(routerData, agreed));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCloseClick(String tips, boolean isBindPhone, View v) {
        // Closing posts a bind-canceled event with CLICK_CLOSED for both login and bind pages;
        // postBindCanceled picks the page value.
        AppLogger.infoFormat("", "[{0}}] 点击关闭按钮", tips);
        closeAuthPage();
        postBindCanceled(isBindPhone, EventBindCanceled.Scene.CLICK_CLOSED);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Declining the agreement leaves the auth page open and does nothing else.
     */
    private void onWechatAgreed(LoginRouterData routerData, Boolean agreed) {
        if (agreed) {
            wechatSdkLogin(routerData);
        }
    }

    private void onCyberIdentityAgreed(LoginRouterData routerData, Boolean agreed) {
        if (agreed) {
            startNationalIdentityLogin(routerData);
        }
    }

    private void onProtocolCheckChanged(String tips, boolean checked) {
        AppLogger.infoFormat("", "[{0}] {1}隐私协议", tips, (checked ? "勾选" : "取消勾选"));
        protocolChecked.set(checked);
    }

    /**
     * Stands in for the SDK's own second-confirmation dialog. The agreement result from
     * checkProtocol is passed back to the SDK callback, which decides whether token fetching
     * continues.
     */
    private void onUncheckDialogLogin(LoginRouterData routerData, Context context, AuthLoginCallBack onNext) {
        checkProtocol(routerData, onNext::onAuthLoginCallBack);
    }

    private void onBackPressed(String tips, boolean isBindPhone) {
        AppLogger.infoFormat("", "[{0}] 返回关闭", tips);
        postBindCanceled(isBindPhone, EventBindCanceled.Scene.BACK_PRESSED);
    }

    /**
     * 已勾选隐私协议时直接继续，否则先弹出协议确认框
     */
    private void checkProtocol(@NonNull final LoginRouterData routerData, final Action1<Boolean> action) {
        // If the box is already checked, the action runs synchronously with true and no dialog
        // appears.
        if (protocolChecked.get()) {
            action.call(Boolean.TRUE);
        } else {
            showAgreementDialog(routerData, action);
        }
    }

    /**
     * Without a live activity only a toast appears and the action is never called, so the pending
     * WeChat, identity or token step simply does not continue.
     */
    private void showAgreementDialog(@NonNull final LoginRouterData routerData, final Action1<Boolean> action) {
        Activity activity = getCurrentActivity();
        boolean isBindPhone = routerData.isBindPhoneType();
        if (!AppContextHolder.isActivityAlive(activity)) {
            ToastUtils.showLongToast("登录前请阅读并接受以下服务和隐私相关条款");
            return;
        }
        AgreementDialog previous = agreementDialog;
        if (previous != null) {
            previous.dismiss();
        }
        (agreementDialog = new AgreementDialog(activity, "不同意", isBindPhone ? "我同意" : "同意并登录")).setCallback(action);
        agreementDialog.setContentText(buildAgreementText(true));
    }

    /**
     * A 0 ms post defers to the next main-loop turn and keeps FIFO order with dismissLoading. So
     * show followed by dismiss from the same thread runs show first and dismiss after it.
     */
    private void delayShowLoading(final Activity activity) {
        postDelayed(() -> showLoadingDialog(activity), 0);
    }

    /**
     * A dead activity is skipped so no dialog is attached to a finished window.
     */
    private void showLoadingDialog(Activity activity) {
        if (!AppContextHolder.isActivityAlive(activity)) {
            return;
        }
        dismissLoadingDialog();
        (loadingDialog = new DialogHelper(activity)).showMessage("");
    }

    /**
     * Nulling the field lets a later dismiss run as a no-op.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismissQuietly();
            loadingDialog = null;
        }
    }

    /**
     * Sends the encoded token, the request's encryptParams and the flag "1". A returned user is
     * logged in through onLoginSuccess. Code 400006 posts LoginTips, which handleBindOtherPhone
     * turns into a retry dialog. Other failures and network errors open the bind page.
     */
    private void checkBindPhone(@NonNull LoginRouterData routerData, final Activity ctx, final String tx_Token, final String carrier) {
        String base64 = Base64Coder.encodeString(tx_Token);
        delayShowLoading(ctx);
        AppLogger.info("", "[检查是否能绑定手机号] 开始");
        RetrofitClientManager.getApiService()
                .bindPhoneV2(base64, carrier, routerData.encryptParams, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<UserBean>() {

                    @Override
                    public void onSuccess(HttpResultV2<UserBean> result) {
                        LoginManager.this.dismissLoading();
                        UserBean user = result.getData();
                        if (result.isSuccess() && user != null) {
                            AppLogger.infoFormat("", "[检查是否能绑定手机号] 成功，{0}", JsonUtils.toJson(result));
                            LoginManager.this.onLoginSuccess(routerData, user);
                            return;
                        }

                        AppLogger.infoFormat("", "[检查是否能绑定手机号] 失败，{0}", JsonUtils.toJson(result));
                        int retCode = NumberUtils.toInt(result.getRet_code(), 0);
                        if (retCode == 400006) {
                            EventBusUtils.postSafely(new LoginTips(result.getRet_msg(), routerData));
                        } else {
                            ToastUtils.showShortToast("绑定失败，请使用其他方式绑定");
                            LoginManager.this.toBindPhonePage(routerData);
                        }
                    }

                    @Override
                    public void onFiled(NetException e) {
                        AppLogger.infoFormat("", "[检查是否能绑定手机号] 异常，{0}", e);
                        LoginManager.this.dismissLoading();
                        ToastUtils.showShortToast("绑定失败，请使用其他方式绑定");
                        toBindPhonePage(routerData);
                    }

                });
    }

    /**
     * Unbinds with the push id, or with the device id when no push id is stored. The outcome is
     * only logged.
     */
    public void unbindPushId() {
        String jgId = new SharedPrefsHelper("com.plum.jgid")
                .getString("com.plum.jgid", "");
        if (TextUtils.isEmpty(jgId)) {
            jgId = ScreenUtils.getDeviceId();
        }
        final String finalJgId = jgId;

        RetrofitClientManager.getApiService()
                .userLogout(jgId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> AppLogger.infoFormat("", "退登解绑极光ID完毕: {0}/{1}", finalJgId, result)
                        , error -> AppLogger.infoFormat("", "退登解绑极光ID异常: {0}", finalJgId));
    }


    /**
     * Raw Action types are used, so the token and failure values are passed on unchecked. The SDK
     * shows the page configured by uiBuild and reports either a token with its carrier or a
     * failure message.
     */
    private void fetchLoginToken(final Activity activity, UIConfigBuild uiBuild, final rx.functions.Action2 tokenConsumer, final Action1 failedConsumer) {
        RichAuth.getInstance().login(activity, uiBuild, new TokenCallback() {
            @Override
            public void onTokenSuccessResult(String token, String carrier) {
                AppLogger.infoFormat("", "[获取登录令牌] 成功: {0}", carrier);
                tokenConsumer.call(token, carrier);
            }

            @Override
            public void onTokenFailureResult(String message) {
                AppLogger.infoFormat("", "[获取登录令牌] 失败: {0}", message);
                failedConsumer.call(message);
            }

        });
    }


    /**
     * Loading is shown first. With one-key auth disabled, onFailed runs at once and no page is
     * built. onFailed goes through onTokenFailure, so every failure here reaches onToken as empty
     * strings.
     */
    private void startOneKeyAuth(final Activity ctx, @NonNull final LoginRouterData routerData, @NonNull final rx.functions.Action2<String, String> onToken) {
        delayShowLoading(ctx);
        final Action1<String> onFailed = (message) -> onTokenFailure(onToken, message);
        if (isAuthDisabled()) {
            onFailed.call("已禁用一键认证");
            return;
        }
        final Action1<Boolean> authPageCallback = (success) -> onAuthPageResult(onFailed, success);
        final UIConfigBuild uiBuild = buildUiConfig(ctx, routerData, authPageCallback);
        final rx.functions.Action0 doFetch = () -> fetchLoginToken(ctx, uiBuild, onToken, onFailed);
        // The token is fetched whatever preLogin reports. When the SDK is not initialised,
        // preLogin calls back synchronously with false and the fetch still runs.
        preLogin(success -> doFetch.call());
    }

    /**
     * Loading is dismissed whether the page opened or not, since the SDK page replaces it.
     */
    private void onAuthPageResult(Action1<String> onFailed, Boolean success) {
        dismissLoading();
        if (!success) {
            onFailed.call("未能成功弹窗");
        }
    }

    /**
     * The toast is posted 200 ms later while the fallback page opens right away. An empty message
     * shows the generic text.
     */
    private void onAuthFailed(LoginRouterData routerData, String msg) {
        postDelayed(() -> ToastUtils.showShortToast(TextUtils.isEmpty(msg) ? "认证失败" : msg), 200);
        onOtherLoginWay(routerData);
    }

    /**
     * Converts any failure into ("", ""), so startAction's empty check sends disabled auth, page
     * failure and token failure down one fallback path.
     */
    private void onTokenFailure(rx.functions.Action2 onToken, String message) {
        AppLogger.infoFormat("", "[获取登录令牌] 失败: {0}", message);
        dismissLoading();
        onToken.call("", "");
    }

    private boolean isAuthDisabled() {
        return !oneKeyAuthEnabled.get();
    }

    private void clearCallbacks() {
        callbackMap.clear();
    }

    /**
     * Closes the SDK page and posts EventFinishAuthLogin for the app's own auth activities. It
     * runs before every new flow and every fallback page, so no stale page stays behind.
     */
    private void closeAuthPage() {
        RichAuth.getInstance().closeOauthPage();
        EventBusUtils.postSafely(new EventFinishAuthLogin());
    }

    /**
     * A null runnable is dropped instead of being posted.
     */
    private void postDelayed(Runnable runnable, long delay) {
        if (runnable != null) {
            mainHandler.postDelayed(runnable, delay);
        }
    }

    /**
     * Returns null when the request is null or its key is gone, for example after a success or
     * cancel event cleared the map.
     */
    private Activity findActivity(final LoginRouterData routerData) {
        if (routerData != null) {
            return activityMap.get(routerData.nanoTime);
        }
        return null;
    }

    private void putActivity(final LoginRouterData routerData, final Activity ctx) {
        if (routerData != null && ctx != null) {
            activityMap.put(routerData.nanoTime, ctx);
        }
    }

    private void clearActivities() {
        activityMap.clear();
    }

    /**
     * Stores null callbacks too, so a later put under the same key replaces any earlier entry.
     */
    private void putCallback(final LoginRouterData routerData, final LoginPlaceholder callback) {
        if (routerData != null) {
            callbackMap.put(routerData.nanoTime, callback);
        }
    }

    private @Nullable
    LoginPlaceholder findCallback(final LoginRouterData routerData) {
        if (routerData != null) {
            return callbackMap.get(routerData.nanoTime);
        }
        return null;
    }

    @Nullable
    private Activity getCurrentActivity() {
        return ActivityStack.Companion.getCurrentActivity();
    }

    @Nullable
    private Activity getLastActivity() {
        return ActivityStack.Companion.getLastActivity();
    }

    @NonNull
    private Application getApplication() {
        return AppContextHolder.getApplication();
    }

    /**
     * The SDK's auth activity or any BaseAuthActivity on top counts as an open login page.
     */
    private boolean isAuthPageShowing() {
        Activity activity = getCurrentActivity();
        return activity instanceof GenLoginAuthActivity || activity instanceof BaseAuthActivity;
    }

    private boolean isPrivacyAccepted() {
        return Host.getPrivacyService().isPrivacyAgreed();
    }

    /**
     * Operator type "1", "2" or "3" selects a terms title and link; any other value leaves both
     * empty. With includeOperator false, only the two app documents appear.
     */
    @NonNull
    public SpannableString buildAgreementText(final boolean includeOperator) {
        String operatorTerms = "";
        String operator = RichAuth.getInstance().getOperatorType(getApplication());
        String operatorTermsLink = "";
        if (TextUtils.equals(operator, "1")) {
            operatorTerms = "《中国移动认证服务条款》";
            operatorTermsLink = "https://wap.cmpassport.com/uni-access/contactCm.html ";
        } else if (TextUtils.equals(operator, "2")) {
            operatorTerms = "《中国联通认证服务协议》";
            operatorTermsLink = "https://wap.cmpassport.com/uni-access/contactCu.html";
        } else if (TextUtils.equals(operator, "3")) {
            operatorTerms = "《中国电信天翼账号服务条款》";
            operatorTermsLink = "https://wap.cmpassport.com/uni-access/contactCt.html";
        }
        // One colour is shared by all linked titles; ClickableSpan colouring is overridden only
        // for the underline.
        final int color = Color.parseColor("#FF4980E8");

        String text;
        if (includeOperator) {
            text = "我已阅读并同意" + operatorTerms + "以及《蓝橡树隐私政策》和《蓝橡树用户注册协议》";
        } else {
            text = "我已阅读并同意《蓝橡树隐私政策》和《蓝橡树用户注册协议》";
        }
        SpannableString ss = new SpannableString(text);

        if (includeOperator) {
            int operatorTermsStart = text.indexOf(operatorTerms);
            ss.setSpan(new ForegroundColorSpan(color), operatorTermsStart, operatorTermsStart + operatorTerms.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            final String url = operatorTermsLink;
            ss.setSpan(new ClickableSpan() {
                @SensorsDataInstrumented
                @Override
                public void onClick(@NonNull View widget) {
                    IntentRouter.openWebUrlInContext(widget.getContext(), url);
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, operatorTermsStart, operatorTermsStart + operatorTerms.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // 9 is the length of the bracketed privacy title, 《, seven characters and 》, so the span
        // covers it exactly.
        int privacyPolicyStart = text.indexOf("《蓝橡树隐私政策》");
        ss.setSpan(new ForegroundColorSpan(color), privacyPolicyStart, privacyPolicyStart + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ClickableSpan() {
            @SensorsDataInstrumented
            @Override
            public void onClick(@NonNull View widget) {
                IntentRouter.openWebUrlInContext(widget.getContext(), UrlUtils.getWebHomeUrl());
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, privacyPolicyStart, privacyPolicyStart + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 11 is the length of the bracketed agreement title with its two brackets.
        int userAgreementStart = text.lastIndexOf("《蓝橡树用户注册协议》");
        ss.setSpan(new ForegroundColorSpan(color), userAgreementStart, userAgreementStart + 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ClickableSpan() {
            @SensorsDataInstrumented
            @Override
            public void onClick(@NonNull View widget) {
                IntentRouter.openWebUrlInContext(widget.getContext(), UrlUtils.getWebRootUrl());
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, userAgreementStart, userAgreementStart + 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Bind pages report PHONE_BIND and login pages AUTH_BIND, each with the given scene.
     */
    private void postBindCanceled(final boolean isBindPhone, final EventBindCanceled.Scene scene) {
        EventBusUtils.postSafely(EventBindCanceled.create(isBindPhone ? EventBindCanceled.Page.PHONE_BIND : EventBindCanceled.Page.AUTH_BIND, scene));
    }

    /**
     * userBean must be non-null; every caller checks this first. The stored callback runs before
     * the success events are posted, and this class's own onLoginSucceed then clears the callback
     * and activity maps and closes the auth page.
     */
    public void onLoginSuccess(final LoginRouterData routerData, final UserBean userBean) {
        JPushInterface.setAlias(getApplication(), 0, userBean.getUser_id());
        UserSession.saveLoginInfo(userBean, getApplication());
        notifyLoginSuccess(routerData);
        EventBusUtils.postSafely(userBean);
        EventBusUtils.postSafely(new EventLoginSuccess());
        UmStatUtil.Companion.loginUser(userBean.getUser_id());
        SharedSingletonModel.refreshCartNum();
    }

    /**
     * reset() on the stored callback is the only success signal the caller gets; a missing
     * callback is skipped quietly.
     */
    private void notifyLoginSuccess(final LoginRouterData routerData) {
        if (routerData == null) {
            return;
        }
        LoginPlaceholder callback = findCallback(routerData);
        if (callback != null) {
            AppLogger.infoFormat("", "[登录成功回调] {0}", String.valueOf(routerData.nanoTime));
            callback.reset();
        }
    }


    /**
     * Without a live activity, the message becomes a toast and the bind page opens directly.
     * Otherwise the dialog offers only "rebind", and cancel does nothing.
     */
    public void showBindRetryDialog(final Activity act, final LoginTips tips) {
        if (tips == null) {
            return;
        }
        if (!AppContextHolder.isActivityAlive(act)) {
            ToastUtils.showLongToast(tips.tips);
            LoginManager.getInstance().toBindPhonePage(tips.routerData);
            return;
        }
        CommonDialogBean dialogBean = new CommonDialogBean("2", "温馨提示", tips.tips, "重新绑定", "");
        CommonDialog.DialogClickListener listener = new CommonDialog.DialogClickListener() {
            @Override
            public void cancel() {
            }

            @Override
            public void onConfirm() {
                LoginManager.getInstance().toBindPhonePage(tips.routerData);
            }

        };
        // The dialog is shown on the current top activity, not on act.
        new CommonDialog(getCurrentActivity(), dialogBean, listener).show();
    }

    /**
     * Posted so it runs after any show already queued on the main handler.
     */
    public void dismissLoading() {
        postDelayed(() -> dismissLoadingDialog(), 0);
    }

    public void initSdk() {
        // The auth SDK starts only when BooleanConverter enables it. Otherwise sdkInitialized
        // stays false and every preLogin call reports false.
        if (!BooleanConverter.isEnabled()) {
            return;
        }
        // The start time is kept only to log how long init took.
        final long time = System.currentTimeMillis();
        RichAuth.getInstance().init(getApplication(), "YOUR_RICHAUTH_APP_ID", new InitCallback() {
            private long timeNow() {
                return System.currentTimeMillis() - time;
            }

            @Override
            public void onInitFailure(String msg) {
                AppLogger.infoFormat("", "[手机号认证SDK] 初始化异常: {0}ms/{1}", timeNow(), msg);
                sdkInitialized.set(false);
            }

            @Override
            public void onInitSuccess() {
                AppLogger.infoFormat("", "[手机号认证SDK] 初始化成功: {0}ms", timeNow());
                sdkInitialized.set(true);
                // A logged-out user gets a number pre-fetch right after init; its result is
                // ignored.
                if (!UserSession.isLoggedIn()) {
                    preLogin(null);
                }
            }

        });
    }

    /**
     * Needs a finished SDK init and accepted privacy terms; otherwise it reports false right away.
     * onComplete is optional and is called once on each path.
     */
    public void preLogin(@Nullable final Action1<Boolean> onComplete) {
        if (!sdkInitialized.get()) {
            AppLogger.info("", "[预取号] 取消，SDK初始化未完成");
            Optional.ofNullable(onComplete).ifPresent(c -> c.call(false));
            return;
        }
        if (!isPrivacyAccepted()) {
            AppLogger.info("", "[预取号] 取消，未同意隐私协议");
            Optional.ofNullable(onComplete).ifPresent(c -> c.call(false));
            return;
        }
        final long time = System.currentTimeMillis();
        // A 3000 ms timeout is set before every pre-fetch call.
        RichAuth.getInstance().setOverTime(3000);
        RichAuth.getInstance().setDebugMode(false);
        RichAuth.getInstance().preLogin(getCurrentActivity(), new PreLoginCallback() {
            private long timeNow() {
                return System.currentTimeMillis() - time;
            }

            @Override
            public void onPreLoginFailure(String msg) {
                AppLogger.infoFormat("", "[预取号] 异常: {0}ms/{1}", timeNow(), msg);
                Optional.ofNullable(onComplete).ifPresent(c -> c.call(false));
            }

            @Override
            public void onPreLoginSuccess() {
                AppLogger.infoFormat("", "[预取号] 成功: {0}ms", timeNow());
                Optional.ofNullable(onComplete).ifPresent(c -> c.call(true));
            }

        });

    }

    /**
     * Opens the bind page with request code 15 from the activity stored for this request, which
     * may be null once the maps are cleared.
     */
    public void toBindPhonePage(@NonNull LoginRouterData routerData) {
        closeAuthPage();
        AppLogger.info("", "跳转绑定手机页");
        IntentRouter.openPhoneBind(findActivity(routerData), routerData, 15);
    }

    /**
     * Fire-and-forget; both results are ignored. This class sends 1 for a fallback before any
     * token, 3 after a failed one-key login and 4 once a token arrives.
     */
    public void reportReferPage(final int refer) {
        RetrofitClientManager.getApiService().recordLoginBehaviour(String.valueOf(refer))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<String>() {
                    @Override
                    public void onFiled(NetException e) {
                    }

                    @Override
                    public void onSuccess(HttpResult<String> result) {
                    }

                });
    }

    /**
     * Read and cleared by the next startLogin only.
     */
    public void setDelayAuthMills(long delayAuthMills) {
        this.delayAuthMills.set(delayAuthMills);
    }

    public void setOneKeyAuthEnabled(final boolean enable) {
        oneKeyAuthEnabled.set(enable);
    }

    /**
     * If the top activity is destroyed, the previous one is used; if there is none, onFailed runs
     * with an empty message.
     */
    public void startNationalIdentityLogin(@NonNull final LoginRouterData loginRouterData) {
        AppLogger.info("", "[国家网络身份认证登录] 开始");
        Action1<String> onFailed = msg -> onAuthFailed(loginRouterData, msg);

        Activity ctx = getCurrentActivity();
        if (AppContextHolder.isActivityDestroyed(ctx)) {
            ctx = getLastActivity();
        }
        if (ctx == null) {
            onFailed.call("");
            return;
        }
        // The 32-character random id is both the request id given to the identity service and the
        // biz_seq sent to the server.
        final String uid = RandomUtils.randomString(32);
        WParams params = new WParams("YOUR_ORG_ID", "0001", uid, 1);
        new WAuthService(ctx, params).getAuthResult(result -> onNationalAuthResult(uid, onFailed, loginRouterData, result));
    }

    /**
     * A missing result or missing data fails. Code C0000000 continues to the server login, and
     * code C0412002 reports the identity app as not installed. Any other code fails with an empty
     * message.
     */
    private void onNationalAuthResult(String uid, Action1<String> onFailed, LoginRouterData loginRouterData, Result result) {
        AppLogger.infoFormat("", "国家网络身份认证结果: {0}/{1}", uid, JsonUtils.toJson(result));
        String code = result == null ? null : result.getResultCode();
        AuthData data = result == null ? null : result.getResultData();
        if (data == null) {
            onFailed.call("");
        } else if (TextUtils.equals(code, "C0000000")) {
            nationalIdentityLogin(loginRouterData, data, uid, onFailed);
        } else if (TextUtils.equals(code, "C0412002")) {
            onFailed.call("国家网络身份认证APP尚未安装");
        } else {
            onFailed.call("");
        }
    }

    public void onOtherLoginWay(@NonNull final LoginRouterData routerData) {
        closeAuthPage();
        AppLogger.info("", "[其他操作方式]");

        // Seller binding opens its product web page, and phone binding opens the bind page. Every
        // other type opens phone login with request code 11 for NEED_LOGIN_RESULT and 10000
        // otherwise.
        switch (routerData.type) {
            case BIND_SELLER_PHONE:
                IntentRouter.openWebUrlWithClose(findActivity(routerData), routerData.getSellerProductUrl(), false);
                break;
            case BIND_PHONE:
                toBindPhonePage(routerData);
                break;
            default:
                int requestCode = routerData.type == LoginType.NEED_LOGIN_RESULT ? 11 : 10000;
                IntentRouter.openPhoneLogin(findActivity(routerData), routerData, requestCode);
                break;
        }
    }

    public void wechatSdkLogin(final LoginRouterData routerData) {
        AppLogger.info("", "[微信SDK登录] 开始");
        // Without network, the request is dropped before pendingRouterData changes, so an older
        // pending request stays in place.
        if (NetworkUtils2.isNetworkUnavailable()) {
            AppLogger.info("", "[微信登录] 取消，网络不可用");
            ToastUtils.showShortToast("啊哦，网络不太顺畅哦");
            return;
        }
        WeChatApiManager.getInstance().sendLoginAuth("plum_login");
        // Stored after the auth request is sent; wechatLogin reads it when the code comes back.
        pendingRouterData.set(routerData);
    }

    /**
     * Receives the LoginTips posted by checkBindPhone on code 400006.
     */
    @Subscribe
    public void handleBindOtherPhone(final LoginTips loginTips) {
        showBindRetryDialog(getCurrentActivity(), loginTips);
    }

    @Subscribe
    public void onLoginCanceled(EventLoginCanceled event) {
        // Cancelling drops every stored callback and activity, not just those of one request.
        AppLogger.info("", "[登录管理器] 监听到登录取消，清空登录事件回调和触发实例");
        clearCallbacks();
        clearActivities();
    }

    @Subscribe
    public void onLoginSucceed(EventLoginSuccess event) {
        // Also closes the auth page, so any flow still open ends on success.
        AppLogger.info("", "[登录管理器] 监听到登录成功，清空登录事件回调和触发实例");
        clearCallbacks();
        clearActivities();
        closeAuthPage();
    }

    @Subscribe
    public void onLogoutSucceed(LogoutBean event) {
        // Pre-fetching after logout makes the next one-key login faster; it is skipped inside
        // preLogin if init or privacy is missing.
        AppLogger.info("", "[登录管理器] 监听到退出登录，预取号以备下次登录");
        preLogin(null);
    }

    /**
     * 强制重新登录。
     */
    public static void forceRelogin() {
        AppLogger.info("", "尝试强制重新登录");
        // Logs out first, so startLogin's logged-in check passes for the DEFAULT request. The
        // throttle and the one-shot delay still apply.
        if (UserSession.isLoggedIn()) {
            UserSession.logout();
        }
        LoginManager loginManager = LoginManager.getInstance();
        if (loginManager.isAuthPageShowing()) {
            AppLogger.warn("", "当前已存在进行中的登录页");
            return;
        }

        LoginRouterData.Builder builder = new LoginRouterData.Builder(LoginType.DEFAULT, LoginScene.DEFAULT);
        LoginRouterData routerData = builder.build();

        // A null current activity makes startLogin return silently, and the null callback means no
        // caller is notified.
        startLogin(routerData, loginManager.getCurrentActivity(), null);
    }
}
