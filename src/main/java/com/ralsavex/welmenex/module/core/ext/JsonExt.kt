/*
 * Wrappers around fastjson that never throw: each returns null when the input is null or when
 * fastjson throws, so callers get a parsed value or null.
 */
package com.ralsavex.welmenex.module.core.ext

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject

fun String?.safeToJSONObject(): JSONObject? {
    if (this == null) {
        return null
    }
    return try {
        JSON.parseObject(this)
    } catch (e: Throwable) {
        // Catching Throwable also swallows Errors raised while parsing, not just parse exceptions.
        null
    }
}

fun String?.safeToJSONArray(): JSONArray? {
    if (this == null) {
        return null
    }
    return try {
        JSON.parseArray(this)
    } catch (e: Throwable) {
        null
    }
}

fun Any?.safeToJson(): String? {
    if (this == null) {
        return null
    }
    return try {
        JSON.toJSONString(this)
    } catch (e: Throwable) {
        null
    }
}

/**
 * The T : Any bound keeps T non-null, so a null result comes only from null input, from fastjson
 * returning null, or from a caught failure.
 */
fun <T : Any> String?.safeToObject(clazz: Class<T>): T? {
    if (this == null) {
        return null
    }
    return try {
        JSON.parseObject(this, clazz)
    } catch (e: Throwable) {
        null
    }
}
