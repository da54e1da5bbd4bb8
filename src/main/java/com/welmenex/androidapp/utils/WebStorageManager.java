/*
 * Stores string pairs at a level chosen on each call: a static in-memory map that is lost when the
 * process ends, or a private SharedPreferences file. Every method is synchronized on the class, so
 * calls that use the memory map never overlap.
 */
package com.welmenex.androidapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Key-value storage for web pages: memory level lasts while the app runs, the other level is
 * kept on disk.
 */
public class WebStorageManager {
    private static final Map<String, String> MEMORY = new HashMap<>();

    private static SharedPreferences disk() {
        return AppContextHolder.getApplication().getSharedPreferences("com.plum.web.storage", Context.MODE_PRIVATE);
    }

    public static synchronized void set(String key, String value, boolean memoryLevel) {
        if (memoryLevel) {
            MEMORY.put(key, value);
        } else {
            // apply() updates the preferences in memory at once and writes to disk in the
            // background, so a following get already sees the new value.
            disk().edit().putString(key, value).apply();
        }
    }

    public static synchronized String get(String key, boolean memoryLevel) {
        return memoryLevel ? MEMORY.get(key) : disk().getString(key, null);
    }

    public static synchronized void remove(String key, boolean memoryLevel) {
        if (memoryLevel) {
            MEMORY.remove(key);
        } else {
            disk().edit().remove(key).apply();
        }
    }

    public static synchronized void clear(boolean memoryLevel) {
        if (memoryLevel) {
            MEMORY.clear();
        } else {
            disk().edit().clear().apply();
        }
    }
}
