/*
 * Loads typefaces from the app's assets once per path and keeps them in a process-wide map guarded
 * by the class lock, so concurrent callers share one instance.
 */
package com.welmenex.androidapp.utils;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * assets 字体缓存: 同一字体文件只加载一次，加载失败时返回传入的字体
 */
public final class TypefaceManager {
    private static final Map<String, Typeface> CACHE = new HashMap<>();

    private TypefaceManager() {
    }

    public static synchronized Typeface getTypeface(String assetPath, Typeface fallback) {
        Typeface typeface = CACHE.get(assetPath);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(AppContextHolder.getApplication().getAssets(), assetPath);
                CACHE.put(assetPath, typeface);
            } catch (RuntimeException e) {
                // A failed load is not cached, so the next call with the same path tries the asset
                // again; the fallback itself is never stored.
                return fallback;
            }
        }
        return typeface;
    }

    public static Typeface c(String assetPath, Typeface fallback) {
        return getTypeface(assetPath, fallback);
    }
}
