// Stand-in for RichAuth's AuthPageInListener (a callback of the one-key phone sign-in SDK).
package com.rich.oauth.callback;

public interface AuthPageInListener {
    void onAuthPageInSuccess(org.json.JSONObject info);
    void onAuthPageInFailure(org.json.JSONObject info);
}
