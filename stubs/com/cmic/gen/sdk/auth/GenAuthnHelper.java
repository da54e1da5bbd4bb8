// Stand-in for the CMCC auth SDK's GenAuthnHelper (China Mobile number pre-fetch and one-key sign-in).
// This device has no carrier sign-in service (no SIM with mobile data reaching the carrier's gateway):
// every number/token request fails through its listener on the main thread and the sign-in page is
// never shown.
package com.cmic.gen.sdk.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cmic.gen.sdk.view.GenAuthThemeConfig;
import com.cmic.gen.sdk.view.GenLoginPageInListener;

import org.json.JSONException;
import org.json.JSONObject;

public class GenAuthnHelper {
    private static final int NO_SIM = 200010;
    private static final String NO_SIM_DESC = "无法识别SIM卡或没有SIM卡";
    private static GenAuthnHelper instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int requestCode;
    private GenLoginPageInListener pageInListener;
    private GenAuthThemeConfig themeConfig;

    public static synchronized GenAuthnHelper getInstance(Context context) {
        if (instance == null) instance = new GenAuthnHelper();
        return instance;
    }

    public void setPageInListener(GenLoginPageInListener listener) {
        pageInListener = listener;
    }

    public void setAuthThemeConfig(GenAuthThemeConfig config) {
        themeConfig = config;
    }

    public void getPhoneInfo(String appId, String appKey, GenTokenListener listener, int timeoutMillis) {
        fail(listener);
    }

    public void loginAuth(String appId, String appKey, GenTokenListener listener) {
        fail(listener);
    }

    public void mobileAuth(String appId, String appKey, GenTokenListener listener) {
        fail(listener);
    }

    /** No sign-in page is ever open here. */
    public void quitAuthActivity() {
    }

    private void fail(GenTokenListener listener) {
        final int code = ++requestCode;
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", String.valueOf(NO_SIM));
            result.put("desc", NO_SIM_DESC);
        } catch (JSONException ignored) {
        }
        main.post(() -> listener.onGetTokenComplete(code, result));
    }
}
