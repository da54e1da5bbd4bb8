/*
 * Wraps fastjson parsing and serialization so that failures come back as null instead of
 * exceptions. Each object and map parse method funnels into fromJson, and each serialize method
 * into toJson; the extra names are plain aliases. parseList handles arrays the same way.
 * toLogString builds on toJson and falls back to String.valueOf, and getString reads from an
 * org.json object instead.
 */
package com.welmenex.androidapp.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * JSON 工具类 (fastjson)
 * 解析/序列化失败时返回 null，不抛出异常
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    /**
     * 解析为对象，json 为空或格式错误时返回 null
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        // Null or empty json, or a null class, returns null before fastjson is called.
        if (TextUtils.isEmpty(json) || clazz == null) {
            return null;
        }
        try {
            return JSON.parseObject(json, clazz);
        } catch (Throwable e) {
            return null;
        }
    }

    public static <T> T parseJson(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    public static <T> T getObject(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    /**
     * 解析为 JSONObject，失败返回 null
     */
    public static JSONObject parseJson(String json) {
        return fromJson(json, JSONObject.class);
    }

    public static JSONObject parseObject(String json) {
        return fromJson(json, JSONObject.class);
    }

    public static JSONObject parseJsonObject(String json) {
        return fromJson(json, JSONObject.class);
    }

    public static JSONObject parseJSONObject(String json) {
        return fromJson(json, JSONObject.class);
    }

    /**
     * 解析为可修改的 Map，失败返回 null
     */
    public static Map<String, Object> toMap(String json) {
        // fastjson's JSONObject implements Map<String, Object>, so the parsed object itself is
        // returned as the map.
        return fromJson(json, JSONObject.class);
    }

    /**
     * 解析为列表，json 为空或格式错误时返回 null
     */
    public static <T> List<T> parseList(String json, Class<T> clazz) {
        // Same guards as fromJson: null or empty json, or a null class, gives null.
        if (TextUtils.isEmpty(json) || clazz == null) {
            return null;
        }
        try {
            // Each array element is converted to clazz. Any failure gives null, not a partial
            // list.
            return JSON.parseArray(json, clazz);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * 序列化为 JSON 字符串，对象为 null 或序列化失败时返回 null
     */
    public static String toJson(Object obj) {
        // A null object gives null rather than the JSON text "null".
        if (obj == null) {
            return null;
        }
        try {
            return JSON.toJSONString(obj);
        } catch (Throwable e) {
            return null;
        }
    }

    public static String toJsonString(Object obj) {
        return toJson(obj);
    }

    public static String safeToJson(Object obj) {
        return toJson(obj);
    }

    /**
     * 用于日志输出: 序列化失败时退回 toString
     */
    public static String toLogString(Object obj) {
        String json = toJson(obj);
        // When toJson gives null, String.valueOf falls back to toString, or to the text "null" for
        // a null obj.
        return json != null ? json : String.valueOf(obj);
    }

    /**
     * 取 key 对应的字符串，不存在时返回 null
     */
    public static String getString(org.json.JSONObject obj, String key) throws org.json.JSONException {
        // has() turns a missing key, a null object or a null key into null. A present key is read
        // with getString, whose JSONException still reaches the caller.
        return obj == null || key == null || !obj.has(key) ? null : obj.getString(key);
    }
}
