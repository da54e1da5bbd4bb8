/*
 * Singleton that starts in-app payments and routes their results back as Handler messages. WeChat
 * payment keeps the requesting handler and callback name in fields until onPayResult brings the
 * result code, and the mini program path likewise keeps its handler until
 * onMiniProgramPayCallback; only the latest request's handler and callback are kept. ChinaUMS
 * results are mapped in the SDK callback, while Alipay runs on its own thread and posts the raw
 * result.
 */
package com.welmenex.androidapp.module.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.chinaums.pppay.sdk.PayRequest;
import com.chinaums.pppay.sdk.PaySdkManager;
import com.welmenex.androidapp.bean.JsMiniAppBean;
import com.welmenex.androidapp.bean.MIniProgramPayCallbackBean;
import com.welmenex.androidapp.bean.Paybean;
import com.welmenex.androidapp.wxapi.WeChatApiManager;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.json.JSONObject;

import java.util.Map;

/**
 * Starts the page's payments (WeChat, Alipay, ChinaUMS, WeChat mini program) and hands each
 * result to the handler of the page that asked: what 0 paid, -1 cancelled, -2 failed, obj the
 * page's callback name (a mini program result carries its own callback).
 */
public final class MiniAppPayManager {
    private static final MiniAppPayManager INSTANCE = new MiniAppPayManager();

    private Handler payHandler;
    private String payCallback;
    private Handler miniAppHandler;

    public static MiniAppPayManager getInstance() {
        return INSTANCE;
    }

    public void payWithWx(Handler handler, Paybean paybean) {
        if (paybean == null) {
            return;
        }
        // Overwrites any earlier request's handler and callback, so onPayResult reports to the
        // page that paid last.
        payHandler = handler;
        payCallback = paybean.getCall_back_func();
        try {
            JSONObject data = new JSONObject(paybean.getData());
            PayReq req = new PayReq();
            req.appId = data.optString("appid");
            req.partnerId = data.optString("partnerid");
            req.prepayId = data.optString("prepayid");
            req.packageValue = data.optString("package");
            req.nonceStr = data.optString("noncestr");
            req.timeStamp = data.optString("timestamp");
            req.sign = data.optString("sign");
            // When the request cannot be sent, -1 goes through onPayResult and, being neither 0
            // nor -2, is reported as failed (-2).
            if (!WeChatApiManager.getInstance().sendReq(req)) {
                onPayResult(-1);
            }
        } catch (Exception e) {
            // Unparsable pay data, or any other error while building the request, is also reported
            // as failed.
            onPayResult(-1);
        }
    }

    /** The WeChat result code of the last payWithWx: 0 paid, -2 cancelled by the user, else failed. */
    public void onPayResult(int errCode) {
        // Maps 0 to paid (0), -2 to cancelled (-1) and every other code to failed (-2); e.g. -1
        // gives -2.
        deliver(payHandler, errCode == 0 ? 0 : errCode == -2 ? -1 : -2, payCallback);
    }

    public void payWithAli(Activity activity, Paybean paybean, Handler handler) {
        if (activity == null || paybean == null) {
            return;
        }
        // The payment runs on a new thread, and its result map is posted as what 0 with no mapping
        // and no callback name, so the handler must read the map itself.
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(paybean.getOrderString(), true);
            handler.obtainMessage(0, result).sendToTarget();
        }).start();
    }

    /** Pays through ChinaUMS on the given channel ("04" Alipay by the mini program). */
    public void payWithUm(Handler handler, String payType, Paybean paybean, Activity activity) {
        if (paybean == null || activity == null) {
            return;
        }
        String callback = paybean.getCall_back_func();
        PayRequest request = new PayRequest();
        request.payType = payType;
        request.payParams = paybean.getData();
        // Maps 0000 to paid, 1000 to cancelled and any other code to failed; the callback name is
        // held in a local, so this path keeps no shared state.
        PaySdkManager.getInstance(activity)
                .setCallback((code, info) -> deliver(handler, "0000".equals(code) ? 0 : "1000".equals(code) ? -1 : -2, callback))
                .dispatchRequest(request);
    }

    public void startMiniAppPay(Handler handler, JsMiniAppBean bean) {
        if (bean == null) {
            return;
        }
        // Kept until onMiniProgramPayCallback delivers the answer bean.
        miniAppHandler = handler;
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = bean.userName;
        req.path = bean.path;
        req.miniprogramType = bean.miniProgramType;
        WeChatApiManager.getInstance().sendReq(req);
    }

    public void onMiniProgramPayCallback(MIniProgramPayCallbackBean bean) {
        // Results arriving before any startMiniAppPay are dropped.
        if (miniAppHandler != null) {
            miniAppHandler.obtainMessage(0, bean).sendToTarget();
        }
    }

    private static void deliver(Handler handler, int what, String callback) {
        // A null handler drops the result.
        if (handler != null) {
            Message.obtain(handler, what, callback).sendToTarget();
        }
    }
}
