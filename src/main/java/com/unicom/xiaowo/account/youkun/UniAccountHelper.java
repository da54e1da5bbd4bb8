/*
 * Gives callers one shared instance that checks their arguments, runs an AuthClient flow and
 * passes its JSON result to a ResultListener with clientId added. login and mobileAuth follow the
 * same path and differ only in the flow code they give startAuth: 1 or 2. A nonzero resultCode
 * releases the shared SessionManager, the same release releaseNetwork performs on request.
 */
package com.unicom.xiaowo.account.youkun;

import android.content.Context;
import android.text.TextUtils;

import com.unicom.xiaowo.account.youkun.auth.AuthClient;
import com.unicom.xiaowo.account.youkun.util.LogConfig;
import com.unicom.xiaowo.account.youkun.util.SessionManager;

import org.json.JSONObject;

/** 号码认证(mobileAuth)、一键登录(login) */
public class UniAccountHelper {

    // 单例
    private volatile static UniAccountHelper s_instance;

    // 构造函数
    private UniAccountHelper() {}

    /** 返回单例 */
    public static UniAccountHelper getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both passed the outer check from each building one.
        if (s_instance == null) {
            synchronized (UniAccountHelper.class) {
                if (s_instance == null) {
                    s_instance = new UniAccountHelper();
                }
            }
        }
        return s_instance;
    }

    /** 失败回调 */
    private void initFail(final ResultListener listener, String msg) {
        try {
            // Failure reply built locally: resultCode 1 plus the message, with resultData and
            // traceId left empty.
            JSONObject result = new JSONObject();
            result.put("resultCode", 1);
            result.put("resultMsg", msg);
            result.put("resultData", "");
            result.put("traceId", "");
            result.put("operatorType", "CU");
            // With a null listener the failure goes unreported.
            if (listener != null) listener.onResult(result.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 一键登录-调用方式（登录） */
    public void login(Context context, final String appId, final String appKey, int tolerateTime, final ResultListener listener) {
        // A null context or an empty or null appId or appKey is reported through initFail, and no
        // AuthClient is created.
        if (context == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            initFail(listener, "参数不能为空");
            return;
        }
        AuthClient client = new AuthClient();
        // Only the application context is handed on, so the client never holds the caller's
        // Activity or Service.
        client.startAuth(context.getApplicationContext(), appId, appKey, tolerateTime, 1, new AuthClient.AuthResultCallback() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // optInt yields 0 for a missing key, so a result without resultCode counts as
                    // success and the session is kept.
                    if (object.optInt("resultCode") != 0) SessionManager.getInstance().release();
                    object.put("clientId", appId);
                    listener.onResult(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** 号码认证-调用方式 */
    public void mobileAuth(Context context, final String appId, final String appKey, int tolerateTime, final ResultListener listener) {
        if (context == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            initFail(listener, "参数不能为空");
            return;
        }
        AuthClient client = new AuthClient();
        // Same steps as login, but with flow code 2.
        client.startAuth(context.getApplicationContext(), appId, appKey, tolerateTime, 2, new AuthClient.AuthResultCallback() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.optInt("resultCode") != 0) SessionManager.getInstance().release();
                    object.put("clientId", appId);
                    listener.onResult(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** 释放网络资源 */
    public void releaseNetwork() { SessionManager.getInstance().release(); }

    /** 设置输出日志开关 */
    public void setLogEnable(boolean flag) { LogConfig.setEnable(flag); }

    /** 获取当前版本号 */
    public String getSdkVersion() { return "5.2.4AR002B0722"; }
}
