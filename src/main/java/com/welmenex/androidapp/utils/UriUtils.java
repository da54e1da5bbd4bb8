/*
 * Resolves a Uri to a filesystem path: a file Uri gives its path directly, and any other Uri is
 * queried through the content resolver for the media DATA column.
 */
package com.welmenex.androidapp.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Uri 工具
 */
public final class UriUtils {

    private UriUtils() {
    }

    /**
     * 文件的本地路径：file 链接直接取路径，content 链接查询媒体库的 DATA 列，查不到时为 null
     */
    @SuppressWarnings("deprecation")
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Index 0 is the DATA column, the only one in the projection. A null cursor, no
                // rows or any exception all end in null.
                return cursor.getString(0);
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
