// Stand-in for Taobao AppLink's TBAppLinkUtil singleton (obfuscated name e.e.a.d_2): a = instance,
// b = init with the app's parameters, c = set what a failed jump does. jump opens the Taobao app's
// link when an app on the device answers it; otherwise, as the failed-jump mode says, the H5 page in
// a browser, or nothing (TBAppLinkException).
package e.e.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.taobao.applink.exception.TBAppLinkException;
import com.taobao.applink.param.JumpFailedMode;
import com.taobao.applink.param.b;

public class d_2 {
    private static final d_2 INSTANCE = new d_2();
    private a params;
    private JumpFailedMode failedMode = JumpFailedMode.OPEN_H5;

    public static d_2 a() {
        return INSTANCE;
    }

    public void b(a params) {
        this.params = params;
    }

    public void c(JumpFailedMode mode) {
        failedMode = mode;
    }

    public void jump(Context context, b param) throws TBAppLinkException {
        if (params == null) throw new TBAppLinkException("AppLink is not initialized");
        if (param.backUrl() == null && params.backUrl != null) param.a(params.backUrl);
        Intent app = new Intent(Intent.ACTION_VIEW, Uri.parse(param.appUri())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (app.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(app);
        } else if (failedMode == JumpFailedMode.OPEN_H5) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(param.h5Url())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            throw new TBAppLinkException("Taobao app not installed");
        }
    }
}
