// Stand-in for RichAuth (carrier one-key phone sign-in). This device has no carrier sign-in service
// (no SIM with mobile data reaching the carriers' gateways): init, pre-login and login all report
// failure on the main thread, so the app falls back to its SMS sign-in; the operator is unknown ("0").
package com.rich.oauth.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.rich.oauth.callback.InitCallback;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;

public class RichAuth {
    private static final String UNAVAILABLE = "本机不支持一键登录：无运营商认证服务";
    private static final RichAuth INSTANCE = new RichAuth();
    private final Handler main = new Handler(Looper.getMainLooper());
    private int overTime = 8000;
    private boolean debug;

    public static RichAuth getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitCallback callback) {
        main.post(() -> callback.onInitFailure(UNAVAILABLE));
    }

    public void setOverTime(int millis) {
        overTime = millis;
    }

    public void setDebugMode(boolean debug) {
        this.debug = debug;
    }

    public void preLogin(Activity activity, PreLoginCallback callback) {
        main.post(() -> callback.onPreLoginFailure(UNAVAILABLE));
    }

    public void login(Activity activity, UIConfigBuild config, TokenCallback callback) {
        main.post(() -> callback.onTokenFailureResult(UNAVAILABLE));
    }

    /** "1" China Mobile, "2" Unicom, "3" Telecom; "0" when no carrier is known. */
    public String getOperatorType(Context context) {
        return "0";
    }

    public void closeOauthPage() {
    }
}
