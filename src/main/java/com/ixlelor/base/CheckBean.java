/*
 * Parses a server check response into a return code and a URL, and accepts it only when the
 * request succeeded. The response must also carry result_rows, a non-empty url and ret_code "0".
 */
package com.ixlelor.base;

import android.text.TextUtils;

import com.ixlelor.net.bean.BaseCompatibleResultData;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckBean extends BaseCompatibleResultData {

    public String retCode = "";
    public String url = "";

    @Override
    public String toString() {
        return "CheckBean{" +
                "retCode='" + retCode + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    @Override
    public boolean parseData(JSONObject jsonObject) throws JSONException {
        // getInt and getString throw JSONException if "result" or "res_info" is missing;
        // result_rows and its fields are read leniently with opt calls.
        result = jsonObject.getInt("result");
        resInfo = jsonObject.getString("res_info");
        if (result != 0) {
            return false;
        }
        // 解析 result_rows
        JSONObject resultRows = jsonObject.optJSONObject("result_rows");
        // On each rejection, resInfo is replaced with the reason, so callers read the failure
        // cause from it.
        if (resultRows == null) {
            resInfo = "result_rows is null!";
            return false;
        }
        retCode = resultRows.optString("ret_code");
        url = resultRows.optString("url");
        // The url is checked before ret_code, so a response with an empty url and ret_code "1" is
        // reported as "url is empty!".
        if (TextUtils.isEmpty(url)) {
            resInfo = "url is empty!";
            return false;
        }
        if (!"0".equals(retCode)) {
            resInfo = "ret_code is invaluable!";
            return false;
        }
        return true;
    }
}
