// Stand-in for the CMCC auth SDK's GenLoginClickListener (a callback of its sign-in page's login button).
package com.cmic.gen.sdk.view;

import android.content.Context;

import org.json.JSONObject;

public interface GenLoginClickListener {
    void onLoginClickStart(Context context, JSONObject info);
    void onLoginClickComplete(Context context, JSONObject info);
}
