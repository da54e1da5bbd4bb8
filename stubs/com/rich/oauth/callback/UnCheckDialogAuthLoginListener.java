// Stand-in for RichAuth's listener asked when login is tapped with the terms unticked (UIConfigBuild.setUncheckDialogAuthLoginListener).
package com.rich.oauth.callback;

import android.content.Context;

import com.cmic.gen.sdk.view.AuthLoginCallBack;

public interface UnCheckDialogAuthLoginListener {
    void onUncheckedAuthLoginListener(Context context, AuthLoginCallBack callBack);
}
