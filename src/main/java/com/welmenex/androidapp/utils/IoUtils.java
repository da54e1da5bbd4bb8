/*
 * Static IO helpers: a buffered stream copy, and close and recycle calls that print failures
 * instead of throwing them.
 */
package com.welmenex.androidapp.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * IO工具类
 */
public final class IoUtils {

    private IoUtils() {
    }

    public static void copy(
            final @NonNull InputStream in,
            final @NonNull OutputStream out) throws IOException {
        // Copies in 1 KB chunks until read returns -1. Neither stream is flushed or closed here;
        // the caller owns both, and IOExceptions propagate to it.
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * 安全的关闭数据流
     *
     * @param res IO类
     */
    public static void closeQuietly(final Closeable res) {
        // A null resource is ignored. Any throwable from close is printed and not rethrown.
        if (res == null) return;
        try {
            res.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 安全的bitmap回收
     *
     * @param bitmap 需要回收的图片
     */
    public static void recycleBitmap(Bitmap bitmap) {
        // A null bitmap is ignored. Errors from recycle are printed and not rethrown.
        if (bitmap != null) {
            try {
                bitmap.recycle();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }
}
