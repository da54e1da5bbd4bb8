/*
 * Declares map helpers: two lookups with a default, one with a putValueAsDefault flag, a
 * null-tolerant emptiness check and rendering a string map as text.
 */
package com.ralsavex.module.coreutils.interf;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public interface MapUtil {
    <K, V> V getOrPut(@NonNull Map<K, V> map, K key, V defaultValue, boolean putValueAsDefault);
    String mapToString(Map<String, String> map);
    <K, V> boolean isMapEmpty(@Nullable Map<K, V> map);
    <K, V> V getOrDefault(@NonNull Map<K, V> map, K key, V defaultValue);
}
