/*
 * Declares map helpers for emptiness checks, insertion that returns the previous value,
 * replacement controlled by a lowercase flag, and turning a String map into query text.
 */
package com.ralsavex.module.coreutils.interf;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

/**
 * Map 工具类
 */
public interface MapUtils {

    <K, V> boolean isMapEmpty(@Nullable Map<K, V> map);

    <K, V> V putAndReturnPrevious(@NonNull Map<K, V> map, K key, V value);

    <K, V> V putOrReplace(@NonNull Map<K, V> map, K key, V value, boolean toLowerCase);

    String mapToQuery(Map<String, String> map);
}
