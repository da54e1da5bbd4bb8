// Stand-in for RichAuth's TokenCallback (a callback of the one-key phone sign-in SDK).
package com.rich.oauth.callback;

public interface TokenCallback {
    void onTokenSuccessResult(String token, String carrier);
    void onTokenFailureResult(String msg);
}
