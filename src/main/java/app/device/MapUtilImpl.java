/*
 * Small map helpers: a lookup that falls back to a default and can optionally store it, a
 * null-or-empty test, and a flat quoted rendering of string maps. getOrDefault is getOrPut with
 * storing turned off, and mapToString relies on isMapEmpty for its null and empty case.
 */
package app.device;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsavex.module.coreutils.interf.MapUtil;

import java.util.Map;

final class MapUtilImpl implements MapUtil {

    MapUtilImpl() {
    }

    @Override
    public <K, V> V getOrPut(@NonNull Map<K, V> map, K key, V defaultValue, boolean putValueAsDefault) {
        V result = map.get(key);
        if (result != null) {
            return result;
        }

        // A present key whose value is null returns null here, not the default, and nothing is
        // written; this containsKey call is what separates that case from a missing key.
        if (map.containsKey(key)) {
            return result;
        }

        // Example: on an empty map, getOrPut(map, "a", 5, true) stores a=5 and returns 5; with
        // false, the map stays empty and 5 is still returned.
        if (putValueAsDefault) {
            map.put(key, defaultValue);
        }
        return defaultValue;
    }

    @Override
    public String mapToString(Map<String, String> map) {
        // A null or empty map yields the four-letter text null rather than braces.
        if (isMapEmpty(map)) {
            return "null";
        }
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        for (Map.Entry<String, String> entry : map.entrySet()) {
            builder.append("\"");
            builder.append(entry.getKey());
            builder.append("\":\"");
            builder.append(entry.getValue());
            builder.append("\",");
        }
        String strings = builder.toString();
        // This line is reached only with at least one entry, so there is always a trailing comma
        // to cut. Example: a map holding a=1 becomes {"a":"1"}.
        String substring = strings.substring(0, strings.length() - 1);
        return substring + "}";
    }

    @Override
    public <K, V> boolean isMapEmpty(@Nullable Map<K, V> map) {
        return map == null || map.isEmpty();
    }

    @Override
    public <K, V> V getOrDefault(@NonNull Map<K, V> map, K key, V defaultValue) {
        // false代表不写入
        return getOrPut(map, key, defaultValue, false);
    }

}
