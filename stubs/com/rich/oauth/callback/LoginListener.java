// Stand-in for RichAuth's LoginListener: the presenter's results as handed to its user.
package com.rich.oauth.callback;

public interface LoginListener {
    void onPreLoginSuccessListener(String json, int operatorType);
    void onPreLoginFailureListener(String json, int operatorType);
    void onLoginSuccessListener(String json, int operatorType);
    void onLoginFailureListener(String json, int operatorType);
    void onAccesscodeSuccessListener(String accesscode, int operatorType);
    void onAccesscodeFailureListener(String json, int operatorType);
}
