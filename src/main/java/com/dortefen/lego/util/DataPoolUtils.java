/*
 * Builds the JSON datapool payloads attached to action logs. One method merges identity fields and
 * shared trace parameters into an existing datapool string. The other assembles a complete Bundle
 * for a connect action on the main page. Both write the same uid and lego_devid keys, plus
 * lego_devqid when one is given.
 */
package com.dortefen.lego.util;

import android.os.Bundle;
import android.text.TextUtils;

import com.dortefen.lego.log.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class DataPoolUtils {

    public static String appendCommonParams(String datapool, JSONObject commonTraceParams, String uid, String deviceId, String devqid) {
        JSONObject jsonObject;
        Logger.logDebug("appendCommonDataPool", "@W@ hookDatapool ");

        // Null, empty and unparsable input all start from an empty object, so a malformed datapool
        // from the caller is dropped, not rejected.
        if (TextUtils.isEmpty(datapool)) {
            jsonObject = new JSONObject();
        } else {
            try {
                jsonObject = new JSONObject(datapool);
            } catch (JSONException e) {
                jsonObject = new JSONObject();
            }
        }
        try {
            jsonObject.put("uid", uid);
            jsonObject.put("lego_devid", deviceId);
            if (!TextUtils.isEmpty(devqid)) {
                jsonObject.put("lego_devqid", devqid);
            }
            // Trace parameters are copied after the identity fields, so a trace key named uid or
            // lego_devid overwrites them.
            if (commonTraceParams != null && commonTraceParams.length() > 0) {
                Iterator<String> keys = commonTraceParams.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    jsonObject.put(key, commonTraceParams.get(key));
                }
            }
        } catch (JSONException e) {
        }
        return jsonObject.toString();
    }

    //构建connect bundle
    public static Bundle buildConnectBundle(String uid, String deviceId, String devqid) {
        Bundle bundle = new Bundle();

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("actionlog_pagetype", "main");
        paramsMap.put("actionlog_actiontype", "connect");
        paramsMap.put("uid", uid);
        paramsMap.put("lego_devid", deviceId);
        if (!TextUtils.isEmpty(devqid)) {
            paramsMap.put("lego_devqid", devqid);
        }

        bundle.putString("actionlog_pagetype", "main");
        bundle.putString("actionlog_actiontype", "connect");
        bundle.putString("uid", uid);
        // The datapool repeats the page type, action type and ids as a nested JSON string
        // alongside the top-level Bundle entries.
        bundle.putString("actionlog_datapool", new JSONObject(paramsMap).toString());
        bundle.putBoolean("lego_isopenclient", true);
        return bundle;
    }
}
