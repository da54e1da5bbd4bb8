// Stand-in for the China Unicom account SDK's AuthClient (one-key login and number check over the
// carrier's gateway). This device has no carrier sign-in service (no Unicom SIM with mobile data):
// every request fails through its callback on the main thread, in the SDK's result JSON shape.
package com.unicom.xiaowo.account.youkun.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthClient {

    public interface AuthResultCallback {
        void onResult(String result);
    }

    /** authType 1 is login, 2 the number check. */
    public void startAuth(Context context, String appId, String appKey, int tolerateTime, int authType,
                          AuthResultCallback callback) {
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", 1);
            result.put("resultMsg", "无联通SIM卡或未开启移动数据网络");
            result.put("resultData", "");
            result.put("traceId", "");
            result.put("operatorType", "CU");
        } catch (JSONException ignored) {
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result.toString()));
    }
}
