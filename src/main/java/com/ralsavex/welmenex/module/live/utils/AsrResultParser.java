package com.ralsavex.welmenex.module.live.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Reads the JSON texts of the live module (speech recognition results, IM message bodies);
 * malformed text gives null.
 */
public final class AsrResultParser {
    private AsrResultParser() {
    }

    public static JSONObject parse(String json) {
        return fromJson(json, JSONObject.class);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return JSON.parseObject(json, type);
        } catch (RuntimeException e) {
            LiveLogger.INSTANCE.e("", "JSON 解析失败: {0}", json);
            return null;
        }
    }
}
