package com.welmenex.androidapp.module.selectpic.util;

import com.welmenex.androidapp.module.selector.ImageLoaderEngine;

/**
 * Shared parts of the picture pickers.
 */
public final class SelectPicUtils {
    private static final ImageLoaderEngine ENGINE = new ImageLoaderEngine();

    private SelectPicUtils() {
    }

    /** The image engine every picker screen shares. */
    public static ImageLoaderEngine getSelectorEngine() {
        return ENGINE;
    }
}
