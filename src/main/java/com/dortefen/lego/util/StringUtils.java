/*
 * Small null-tolerant string helpers: blank tests, substitutes that turn null into an empty string
 * or a dash, URL encoding and map-to-JSON conversion. Each returns a fallback value instead of
 * throwing.
 */
package com.dortefen.lego.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

@Deprecated
public class StringUtils {

    public static String mapToJson(Map<String, String> pageMaps) {

        if (null == pageMaps) {
            // A null map gives an empty string, while an empty map gives "{}".
            return "";
        }

        return new JSONObject(pageMaps).toString();
    }

    public static boolean isBlank(String str) {
        // After trim, whitespace-only input counts as blank.
        return str == null || "".equals(str.trim());
    }

    public static boolean isBlankOrNull(String str) {
        // The literal "null" counts only in exact lower case with no surrounding spaces.
        if (str == null || "".equals(str.trim()) || "null".equals(str)) {
            return true;
        }
        return false;
    }

    public static String intToString(int value) {
        return String.valueOf(value);
    }

    public static String emptyIfNull(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return value;
    }

    public static String urlEncode(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        String v = "";
        try {
            // This is form encoding, so a space becomes + and not %20; an
            // UnsupportedEncodingException yields an empty string.
            v = URLEncoder.encode(value, "utf-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
        return v;
    }

    public static String dashIfEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "-";
        }
        return value;
    }
}
