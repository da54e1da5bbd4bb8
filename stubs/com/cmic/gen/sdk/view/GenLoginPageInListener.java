// Stand-in for the CMCC auth SDK's GenLoginPageInListener (whether its sign-in page was shown).
package com.cmic.gen.sdk.view;

import org.json.JSONObject;

public interface GenLoginPageInListener {
    void onLoginPageInComplete(String resultCode, JSONObject info);
}
