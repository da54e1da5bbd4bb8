// Stand-in for HMS IOUtils: closes a stream, ignoring failures.
package com.huawei.hms.utils;

import java.io.Closeable;

public class IOUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
