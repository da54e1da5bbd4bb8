/*
 * Resolves paths under the app's internal files directory, creates a file together with any
 * missing parent directories, and deletes a directory tree children first.
 */
package com.welmenex.androidapp.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * 应用内部存储(filesDir)下的文件
 */
public final class FilePathUtils {

    private FilePathUtils() {
    }

    public static File getFile(String path) {
        return new File(path);
    }

    /** filesDir 下相对路径对应的文件 */
    public static File getFile(String relativePath, Context context) {
        // The relative path is resolved against getFilesDir, so the result stays in app-private
        // storage only while the path has no ".." parts.
        return new File(context.getFilesDir(), relativePath);
    }

    /** 在 filesDir 下创建相对路径对应的文件(含上级目录)，已存在时不变 */
    public static File createFile(String relativePath, Context context) throws IOException {
        File file = getFile(relativePath, context);
        File parent = file.getParentFile();
        // Missing parents are made with mkdirs. If that fails, it throws instead of going on to
        // createNewFile.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("创建目录失败: " + parent);
        }
        // An existing file is returned as it is, with its contents untouched.
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("创建文件失败: " + file);
        }
        return file;
    }

    /** 删除目录及其中的全部文件 */
    public static void deleteDir(String path) {
        deleteRecursively(new File(path));
    }

    private static void deleteRecursively(File file) {
        // listFiles returns null for a plain file or an unreadable directory, so recursion stops
        // there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        // Children go first because File.delete removes only empty directories. A failed delete is
        // ignored and reported nowhere.
        file.delete();
    }
}
