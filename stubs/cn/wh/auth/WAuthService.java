// Stand-in for the national network identity SDK's WAuthService. The identity check runs in the
// national identity app, which this device does not have: the result is C0412002 (app not
// installed), with empty data (no signed answers), on the main thread.
package cn.wh.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.wh.auth.bean.AuthData;
import cn.wh.auth.bean.Result;
import cn.wh.auth.bean.WParams;

public class WAuthService {
    public interface AuthResultCallback {
        void onResult(Result result);
    }

    private final WParams params;

    public WAuthService(Context context, WParams params) {
        this.params = params;
    }

    public void getAuthResult(AuthResultCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(new Result("C0412002", "未安装国家网络身份认证App", new AuthData())));
    }
}
