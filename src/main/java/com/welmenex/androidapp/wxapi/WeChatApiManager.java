/*
 * Holds a single process-wide IWXAPI and implements IWXAPI by forwarding each call to it, so other
 * classes reach the SDK only through getInstance(). init registers the app id and keeps it
 * registered by re-registering whenever WeChat sends its refresh broadcast. Helper methods build
 * login, mini-program and customer-service requests. Each helper first checks that WeChat can take
 * the request, and the mini-program and chat helpers can ask for confirmation in a dialog first.
 * Responses never come back here directly: WeChat opens WXEntryActivity or WXPayEntryActivity, and
 * those pass the intent back through handleIntent.
 */
package com.welmenex.androidapp.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.Gravity;

import com.welmenex.androidapp.bean.MiniAppBean;
import com.welmenex.androidapp.dialog.SimpleConfirmDialog;
import com.welmenex.androidapp.utils.ActivityStack;
import com.welmenex.androidapp.utils.AppContextHolder;
import com.welmenex.androidapp.utils.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.SendReqCallback;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.ILog;
import com.ralsavex.welmenex.module.logger.AppLogger;

import com.annimon.stream.Optional;

import rx.functions.Action0;

public final class WeChatApiManager implements IWXAPI {

    public static final String WEIXIN_SCHEME = "weixin://", WECHAT_PACKAGE = "com.tencent.mm";
    /**
     * The state passed to sendLoginAuth comes back in the auth response, where WXEntryActivity
     * compares it with BIND_STATE to choose binding over login.
     */
    public static final String BIND_STATE = "plum_bind", LOGIN_STATE = "plum_login";
    /**
     * Created eagerly when the class loads, so AppContextHolder must already hold the Application
     * before the first getInstance() call.
     */
    private static final WeChatApiManager instance = new WeChatApiManager();
    /**
     * At most one confirmation dialog is kept; showConfirmDialog dismisses the old one before
     * creating a new one.
     */
    private SimpleConfirmDialog confirmDialog = null;

    public static WeChatApiManager getInstance() {
        return instance;
    }

    private final IWXAPI api;

    private WeChatApiManager() {
        // Uses the application context, so the wrapped api does not hold any activity; the last
        // argument asks the SDK to check the app signature.
        api = WXAPIFactory.createWXAPI(AppContextHolder.getApplication(), "YOUR_WECHAT_APP_ID", true);
    }

    /**
     * 微信注册的广播
     */
    private final BroadcastReceiver registerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            AppLogger.i("", "收到微信注册广播");
            registerApp("YOUR_WECHAT_APP_ID");
        }
    };

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    public boolean init(Application application) {
        registerApp("YOUR_WECHAT_APP_ID");
        IntentFilter filter = new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        application.registerReceiver(registerReceiver, filter);
        return true;
    }

    /**
     * 登录请求
     */
    public void sendLoginAuth(final String wxState) {
        // If WeChat is not installed, the user sees a toast and no request is sent, so no response
        // will reach WXEntryActivity.
        if (!getInstance().isWXAppInstalled()) {
            ToastUtils.showShortToast("你尚未安装微信，请安装后重试");
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = wxState;
        getInstance().sendReq(req);
    }

    /**
     * 启动微信小程序
     */
    private void launchMiniProgram(MiniAppBean miniAppBean) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.path = miniAppBean.getLink();
        req.miniprogramType = miniAppBean.getMiniapp_type(); // 可选打开 开发版，体验版和正式版
        sendReq(req);
    }

    //打开微信小程序
    public void openMiniApp(final MiniAppBean miniAppBean, final boolean showConfirmDialog) {
        if (miniAppBean == null) {
            return;
        }
        if (!isWXAppInstalled()) {
            ToastUtils.showShortToast("你尚未安装微信，请安装后重试");
            return;
        }
        Action0 confirmAction = () -> launchMiniProgram(miniAppBean);
        if (showConfirmDialog) {
            showConfirmDialog(confirmAction);
        } else {
            confirmAction.call();
        }
    }

    //打开微信客服对话窗口
    public boolean openCustomerServiceChat(final String customerServiceUrl, final boolean showConfirmDialog, final Action0 beforeJumpCallback) {
        // Returns false without acting when the link is empty or WeChat's supported API level is
        // below the required minimum, so the caller can fall back. True means the request was sent
        // or the dialog was shown, even if the user later cancels.
        if (TextUtils.isEmpty(customerServiceUrl) || getWXAppSupportAPI() < 671090490) {
            return false;
        }
        Action0 confirmAction = () -> {
            // The before-jump callback runs only when the jump goes ahead, just before the request
            // is sent; a null callback is skipped.
            Optional.ofNullable(beforeJumpCallback).ifPresent(Action0::call);
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();

            // 企业ID
            req.corpId = "YOUR_WECOM_CORP_ID";

            // 填写的企微客服链接
            req.url = customerServiceUrl;

            WeChatApiManager.getInstance().sendReq(req);
        };
        if (showConfirmDialog) {
            showConfirmDialog(confirmAction);
        } else {
            confirmAction.call();
        }
        return true;
    }


    //显示跳转弹框
    private void showConfirmDialog(final Action0 confirmAction) {
        // With no live top activity to host the dialog, the action runs at once without asking.
        // Cancel only closes the dialog; confirm runs the action and then records the click.
        Activity topActivity = ActivityStack.holder.getTopActivity();
        if (!AppContextHolder.isActivityAlive(topActivity)) {
            confirmAction.call();
            return;
        }
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        confirmDialog = new SimpleConfirmDialog(topActivity);
        confirmDialog.setTitle("温馨提示").setContent("点击同意跳转至微信APP享受服务").setContentGravity(Gravity.CENTER)
                .setCancelBtn("取消", null, true)
                .setConfirmBtn("同意", view -> {
                    confirmAction.call();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }, true)
                .show();
    }

    /**
     * These IWXAPI overrides forward unchanged to the wrapped api.
     */
    @Override
    public boolean registerApp(String appId) {
        return api.registerApp(appId);
    }

    @Override
    public boolean registerApp(String appId, long flags) {
        return api.registerApp(appId, flags);
    }

    @Override
    public void unregisterApp() {
        api.unregisterApp();
    }

    @Override
    public boolean openWXApp() {
        return api.openWXApp();
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler iwxapiEventHandler) {
        return api.handleIntent(intent, iwxapiEventHandler);
    }

    @Override
    public boolean isWXAppInstalled() {
        return api.isWXAppInstalled();
    }

    @Override
    public int getWXAppSupportAPI() {
        return api.getWXAppSupportAPI();
    }

    @Override
    public boolean sendReq(BaseReq baseReq) {
        return api.sendReq(baseReq);
    }

    @Override
    public boolean sendReq(BaseReq baseReq, SendReqCallback callback) {
        return api.sendReq(baseReq, callback);
    }

    @Override
    public boolean sendResp(BaseResp baseResp) {
        return api.sendResp(baseResp);
    }

    @Override
    public void setLogImpl(ILog iLog) {
        api.setLogImpl(iLog);
    }

    @Override
    public void detach() {
        api.detach();
    }
}
