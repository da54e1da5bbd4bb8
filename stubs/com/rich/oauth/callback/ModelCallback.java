// Stand-in for RichAuth's ModelCallback: how a carrier model reports pre-login, login and access-code results.
package com.rich.oauth.callback;

public interface ModelCallback {
    void onPreLoginSuccessResult(String json, int operatorType);
    void onPreLoginFailuresResult(String json, int operatorType);
    void onSuccessResult(String json, int operatorType);
    void onFailureResult(String json, int operatorType);
    void onGetAccessCodeSuccessResult(String accesscode, int operatorType);
    void onGetAccessCodeFailureResult(String json, int operatorType);
}
