// Stand-in for RichAuth's JsonBuildUtil: a result code and its description as one JSON string.
package com.rich.oauth.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonBuildUtil {
    public static String getJsonString(int resultCode, String desc) {
        JSONObject json = new JSONObject();
        try {
            json.put("resultCode", resultCode);
            json.put("desc", desc);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
