/*
 * Turns a path string into a File and passes null through as null.
 */
package com.ralsavex.welmenex.module.live.utils;

import java.io.File;

/**
 * Files of the live module.
 */
public final class FileHelper {
    private FileHelper() {
    }

    public static File toFile(String path) {
        return path == null ? null : new File(path);
    }
}
