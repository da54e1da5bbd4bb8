// Stand-in for RichAuth's PreLoginCallback (a callback of the one-key phone sign-in SDK).
package com.rich.oauth.callback;

public interface PreLoginCallback {
    void onPreLoginSuccess();
    void onPreLoginFailure(String msg);
}
