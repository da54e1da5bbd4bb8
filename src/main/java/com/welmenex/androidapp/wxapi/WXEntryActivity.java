/*
 * Receives WeChat's callbacks for login, sharing, mini-program launches and customer-service chat.
 * Every entry point (create, new intent, activity result) hands the intent to the shared
 * WeChatApiManager, which parses it and calls back onReq or onResp on this activity. onResp
 * branches on the response type: auth results post a bind event or start a login, share results
 * post a JsWxShare event for the page that started the share, and mini-program results may forward
 * a pay callback. Almost every branch ends with finish(), so the activity closes once its result
 * has been handed on.
 */
package com.welmenex.androidapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import com.welmenex.androidapp.bean.EventWXBind;
import com.welmenex.androidapp.bean.JsWxShare;
import com.welmenex.androidapp.bean.MIniProgramPayCallbackBean;
import com.welmenex.androidapp.module.login.LoginManager;
import com.welmenex.androidapp.module.pay.MiniAppPayManager;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.welmenex.androidapp.utils.JsonUtils;
import com.welmenex.androidapp.utils.StatusBarUtils;
import com.welmenex.androidapp.utils.logs.LogUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.ralsavex.welmenex.module.logger.AppLogger;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private Activity hostActivity;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results returned to this activity are parsed the same way as launch intents, so a
        // response carried in data still reaches onResp.
        WeChatApiManager.getInstance().handleIntent(data, this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the status bar setup is in place before the base activity
        // creates its window.
        StatusBarUtils.setup(this);
        super.onCreate(savedInstanceState);
        hostActivity = this;
        WeChatApiManager.getInstance().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent() calls see the newest WeChat response,
        // not the one that created the activity.
        setIntent(intent);
        WeChatApiManager.getInstance().handleIntent(intent, this);
    }

    // 微信发来的请求
    @Override
    public void onReq(BaseReq baseReq) {
        // Requests sent from WeChat are only logged; none of them close the activity.
        if (baseReq == null) {
            return;
        }
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                LogUtils.debug("mzc", "111");
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                LogUtils.debug("mzc", "222");
                break;
            default:
                break;
        }
    }

    //从微信返回后的结果回调
    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp == null) {
            return;
        }
        // Auth responses echo the state set in WeChatApiManager.sendLoginAuth; the loading dialog
        // is dismissed first so it closes on every outcome, success or error.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            //隐藏Loading框
            LoginManager.getInstance().dismissLoading();

            // Every error code and any unknown code closes the activity right away; only ERR_OK
            // goes on to use the auth code.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_SENT_FAILED:
                    // 发送失败
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    // 用户取消
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    if (baseResp instanceof SendAuth.Resp) {
                        SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
                        // 微信绑定
                        if (WeChatApiManager.BIND_STATE.equals(authResp.state)) {
                            AppLogger.iFormat("", "[微信SDK绑定] 结束: {0}", JsonUtils.toJson(authResp));
                            EventWXBind event = new EventWXBind();
                            event.setCode(authResp.code);
                            EventBusUtils.postSafely(event);
                            finish();
                        } else {
                            // 微信登录
                            AppLogger.iFormat("", "[微信SDK登录] 结束: {0}", JsonUtils.toJson(authResp));
                            // Unlike the bind path, this branch does not call finish(); the
                            // activity itself is handed to wechatLogin along with the code.
                            LoginManager.getInstance().wechatLogin(authResp.code, this);
                        }
                    }
                    break;
                default:
                    finish();
                    break;
            }
            // 分享
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {

            // Every code except ERR_OK is reported to the page as a failed share.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    sendShareJs(baseResp, false);
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    sendShareJs(baseResp, false);
                    break;
                case BaseResp.ErrCode.ERR_SENT_FAILED:
                    // 发送失败
                    sendShareJs(baseResp, false);
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                    sendShareJs(baseResp, false);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    // 用户取消
                    sendShareJs(baseResp, false);
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    // 分享成功
                    sendShareJs(baseResp, true);
                    break;
                default:
                    sendShareJs(baseResp, false);
                    break;
            }

            // The keyboard is hidden first because the activity closes 50 ms later, which gives
            // the keyboard time to go away.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }

            // 延时50毫秒，等待键盘被隐藏后关闭.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 50);
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            // The cast depends on the type check above: responses of this type are expected to be
            // WXLaunchMiniProgram.Resp.
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
            String extMsg = launchMiniProResp.extMsg;
            // extMsg is the JSON the mini-program sends back. If parsing gives null, or the type
            // is not "pay", nothing is forwarded, but the activity still closes.
            MIniProgramPayCallbackBean payCallbackBean = JsonUtils.fromJson(extMsg, MIniProgramPayCallbackBean.class);
            if (payCallbackBean != null && TextUtils.equals("pay", payCallbackBean.getType())) {
                MiniAppPayManager.getInstance().onMiniProgramPayCallback(payCallbackBean);
            }
            finish();
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_OPEN_CUSTOMER_SERVICE_CHAT) {
            finish();
        }
    }

    /**
     * The response's transaction field carries the page's callback name. An empty transaction, or
     * the value "plumshare", posts nothing. For example, transaction "onShareDone" after a
     * successful share posts a JsWxShare with call_back_func "onShareDone" and success "1"; a
     * failure posts success "0".
     */
    public void sendShareJs(final BaseResp baseResp, boolean isShareSuccess) {
        if (TextUtils.isEmpty(baseResp.transaction)) {
            return;
        }
        if (!baseResp.transaction.equals("plumshare")) {
            JsWxShare share = new JsWxShare();
            share.setCall_back_func(baseResp.transaction);
            if (isShareSuccess) {
                share.setSuccess("1");
            } else {
                share.setSuccess("0");
            }
            EventBusUtils.postSafely(share);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
