/*
 * Declares key-value preference storage with typed getters that take defaults and two write
 * styles. The put methods return the editor so calls can be chained, while the set methods return
 * void.
 */
package com.ralsavex.module.coreutils.interf;

import androidx.annotation.Nullable;

public interface PreferenceEditor {
    boolean contains(String key);
    boolean getBoolean(String key, boolean defaultValue);

    float getFloat(String key, float defaultValue);

    String getString(String key, String defaultValue);

    void setString(String key, String value);

    void commit();

    void setFloat(String key, float value);

    void deleteAll();

    int getInt(String key, int defaultValue);

    PreferenceEditor putBoolean(String key, boolean value);

    PreferenceEditor remove(String key);

    double getSize();

    /**
     * Takes a boxed Long, unlike putLong, so a null argument compiles and how it is handled
     * depends on the implementation.
     */
    void setLong(String key, Long value);

    PreferenceEditor putString(String key, @Nullable String value);

    PreferenceEditor putLong(String key, long value);

    PreferenceEditor putInt(String key, int value);

    PreferenceEditor putFloat(String key, float value);

    void setInt(String key, int value);

    long getLong(String key, long defaultValue);

    void setBoolean(String key, boolean value);

    @Deprecated
    void clearKey(String key);
}
