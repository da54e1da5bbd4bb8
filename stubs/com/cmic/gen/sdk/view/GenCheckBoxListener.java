// Stand-in for the CMCC auth SDK's GenCheckBoxListener (login tapped on its sign-in page with the terms unticked).
package com.cmic.gen.sdk.view;

import android.content.Context;

import org.json.JSONObject;

public interface GenCheckBoxListener {
    void onLoginClick(Context context, JSONObject info);
}
