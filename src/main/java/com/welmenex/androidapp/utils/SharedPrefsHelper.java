/*
 * Wraps one named private SharedPreferences file opened from the application held by
 * AppContextHolder. Reads pass straight through with the caller's default. Every write opens its
 * own editor and commits synchronously, returning whether the change was written, so each put
 * costs a disk write on the calling thread. The methods without the "2" suffix forward to the
 * suffixed ones and behave the same.
 */
package com.welmenex.androidapp.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import java.util.Set;

public class SharedPrefsHelper {
    private static final int MODE_PRIVATE = Context.MODE_PRIVATE;
    private final SharedPreferences prefs;

    /**
     * Android hands back the same preferences object for the same name, so helpers built with one
     * name see each other's changes.
     */
    public SharedPrefsHelper(final String name) {
        prefs = AppContextHolder.getApplication().getSharedPreferences(name, MODE_PRIVATE);
    }

    public boolean clear2() {
       return prefs.edit().clear().commit();
    }

    public boolean remove2(final String key) {
        return prefs.edit().remove(key).commit();
    }

    /**
     * A null or empty key reports false without consulting the file.
     */
    public boolean hasKey(final String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        return prefs.contains(key);
    }


    // =================================================
    // Getter
    // =================================================

    public boolean getBoolean(final String key, final boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public float getFloat(final String key, final float defValue) {
        return prefs.getFloat(key, defValue);
    }

    public int getInt(final String key, final int defValue) {
        return prefs.getInt(key, defValue);
    }

    /**
     * The boxed default is unboxed for the platform call, and the stored value is boxed again on
     * return.
     */
    public Long getLong(final String key, final Long defValue) {
        return prefs.getLong(key, defValue);
    }

    public String getString(final String key, final String defValue) {
        return prefs.getString(key, defValue);
    }

    /**
     * Below Honeycomb, string sets are not supported, so the caller's default comes back
     * unchanged.
     */
    public Set<String> getStringSet(String key, Set<String> value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            return prefs.getStringSet(key, value);
        } else {
            return value;
        }
    }


    // =================================================
    // Setter
    // =================================================

    public boolean putBoolean2(final String key, final boolean value) {
        // commit blocks until the write finishes and returns false if it fails. Chaining several
        // puts this way writes once per key.
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean putFloat2(final String key, final float value) {
        return prefs.edit().putFloat(key, value).commit();
    }

    public boolean putInt2(final String key, final int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    public boolean putLong2(final String key, final Long value) {
        return prefs.edit().putLong(key, value).commit();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public boolean putStringSet2(String key, Set<String> value) {
        return prefs.edit().putStringSet(key, value).commit();
    }
    public boolean putString2(final String key, final String value) {
        return prefs.edit().putString(key, value).commit();
    }

    // ---- 以下为调用方使用的同义形式 ----

    public boolean remove(final String key) {
        // Same synchronous commit and return value as remove2.
        return remove2(key);
    }

    public boolean putBoolean(final String key, final boolean value) {
        return putBoolean2(key, value);
    }

    public boolean putFloat(final String key, final float value) {
        return putFloat2(key, value);
    }

    public boolean putInt(final String key, final int value) {
        return putInt2(key, value);
    }

    public boolean putLong(final String key, final Long value) {
        return putLong2(key, value);
    }

    public boolean putString(final String key, final String value) {
        return putString2(key, value);
    }
}
