/*
 * Receives WeChat Pay results. Each intent is passed to the shared WeChatApiManager, which calls
 * onResp. Only pay-type responses are acted on: the activity closes and the error code is passed
 * to MiniAppPayManager. Requests from WeChat are ignored.
 */
package com.welmenex.androidapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.welmenex.androidapp.module.pay.MiniAppPayManager;
import com.welmenex.androidapp.utils.StatusBarUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        StatusBarUtils.setup(this);
        super.onCreate(savedInstanceState);
        WeChatApiManager.getInstance().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);
        setIntent(intent);
        WeChatApiManager.getInstance().handleIntent(intent, this);
    }
    

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // finish() only schedules the close, so onPayResult still runs with the error code
            // after it.
            finish();
            MiniAppPayManager.getInstance().onPayResult(resp.errCode);
        }
    }
}
