// Stand-in for the CMCC auth SDK's GenTokenListener: the result of a number or token request.
package com.cmic.gen.sdk.auth;

import org.json.JSONObject;

public interface GenTokenListener {
    void onGetTokenComplete(int requestCode, JSONObject result);
}
