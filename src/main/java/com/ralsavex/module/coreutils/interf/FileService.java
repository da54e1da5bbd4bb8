/*
 * Declares synchronous and callback-based file operations: reading and writing bytes or text,
 * copying, moving, deleting, existence checks, directory listing and Java serialization. The async
 * variants return nothing and report through a Callback2, passing a Boolean, bytes, a String, an
 * object or an Exception.
 */
package com.ralsavex.module.coreutils.interf;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

public interface FileService {
    boolean writeBytes(File file, byte[] bytes, boolean append);

    String readText(File file);

    /**
     * The callback's type is Exception, so a failure arrives as a value instead of being thrown to
     * the caller.
     */
    void copyFileAsync(String sourcePath, String targetPath, Callback2<Exception> callback);

    boolean exists(String path);

    void checkExistsAsync(@NonNull File file, Callback2<Boolean> callback2);

    boolean canRead(File file);

    byte[] readBytes(@NonNull File file);

    boolean canWrite(File file);

    void writeBytesAsync(File file, byte[] bytes, boolean append, Callback2<Boolean> callback);

    <T> void readObjectAsync(String path, Callback2<T> callback);

    void moveFileAsync(String sourcePath, String targetPath, Callback2<Exception> callback);

    boolean isDirectory(File file);

    void readBytesAsync(@NonNull File file, Callback2<byte[]> callback2);

    int compareVersionStrings(String currentVersion, String newVersion);

    /**
     * Returns an Exception rather than throwing it, so the caller must inspect the result to
     * detect failure.
     */
    Exception tryWriteText(String path, String text);

    @Nullable
    void serializeToStringAsync(@NonNull Serializable obj, Callback2<String> callback2);

    @NonNull
    ArrayList<String> listFileNames(String directoryPath, FileFilter<File> fileFilter, boolean sort);

    void writeObjectToFileAsync(Serializable obj, String path, Callback2<Boolean> callback2);

    File createFile(String fileName);

    void deleteFileAsync(@NonNull File file, Callback2<Boolean> callback2);

    @Nullable
    Object readObject(String path);

    void closeQuietly(Closeable closeable);
}
