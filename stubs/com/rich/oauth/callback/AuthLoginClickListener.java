// Stand-in for RichAuth's AuthLoginClickListener (a callback of the one-key phone sign-in SDK).
package com.rich.oauth.callback;

public interface AuthLoginClickListener {
    void onLoginClickStart(android.content.Context context, org.json.JSONObject info);
    void onLoginClickComplete(android.content.Context context, org.json.JSONObject info);
}
