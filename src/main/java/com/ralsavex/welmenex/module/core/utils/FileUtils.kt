/*
 * Copies content behind a Uri into a local file and answers simple questions about local paths.
 * copyUriToFile opens the Uri with the host context's content resolver and passes the stream to
 * streamToCacheFile. That method writes the stream into a file from MediaUtils.createMediaFile
 * with the IMAGE type. Any failure along this path yields null instead of an exception. The path
 * checks return false for a null or empty path before touching the file system.
 */
package com.ralsavex.welmenex.module.core.utils

import android.net.Uri
import com.ralsavex.welmenex.module.core.Host
import com.ralsavex.welmenex.module.core.ext.closeQuietly
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.jvm.JvmStatic

/**
 * 文件操作工具类
 */
object FileUtils {
    /**
     * 将Uri流复制为File对象
     */
    @JvmStatic
    fun copyUriToFile(uri: Uri?): File? {
        return uri?.let {
            var inputStream: InputStream? = null
            runCatching {
                // openInputStream may return null, and streamToCacheFile then returns null as
                // well.
                inputStream = Host.getContext().contentResolver.openInputStream(it)
                streamToCacheFile(inputStream)
            }.also {
                // This runs whether or not copying succeeded. It matters when streamToCacheFile
                // returned before reaching use, for example because createMediaFile gave null and
                // the stream was never closed.
                inputStream.closeQuietly()
            }.getOrNull()
        }
    }

    /**
     * 获取指定Uri的MIME类型
     */
    @JvmStatic
    fun getMimiType(uri: Uri?): String? {
        // Exceptions from the resolver become null, as do Uris whose type the resolver doesn't
        // know.
        return uri?.let { runCatching { Host.getContext().contentResolver.getType(it) }.getOrNull() }
    }

    /**
     * 判断是否为文件夹
     */
    @JvmStatic
    fun isDirectory(path: String?): Boolean {
        return if (path.isNullOrEmpty()) {
            false
        } else {
            File(path).isDirectory
        }
    }

    /**
     * 判断是否为文件
     */
    @JvmStatic
    fun isFile(path: String?): Boolean {
        return if (path.isNullOrEmpty()) {
            false
        } else {
            File(path).isFile
        }
    }

    /**
     * 判断指定路径的文件是否存在
     */
    @JvmStatic
    fun isPathExists(path: String?): Boolean {
        return if (path.isNullOrEmpty()) {
            false
        } else {
            File(path).exists()
        }
    }

    /**
     * 判断指定路径的文件是否可读
     */
    @JvmStatic
    fun isPathReadable(path: String?): Boolean {
        return if (path.isNullOrEmpty()) {
            false
        } else {
            File(path).run {
                // A path that exists but can't be read gives false, the same as a missing path.
                exists() && canRead()
            }
        }
    }

    /**
     * 判断指定路径的文件是否可写
     */
    @JvmStatic
    fun isPathWritable(path: String?): Boolean {
        return if (path.isNullOrEmpty()) {
            false
        } else {
            File(path).run {
                exists() && canWrite()
            }
        }
    }

    /**
     * 将输入流存放至系统缓存目录，输入流使用后会被关闭
     */
    fun streamToCacheFile(stream: InputStream?): File? {
        // Returns null when the stream is null, when no file could be created, or when copying
        // throws. The stream is closed through use only once a file exists.
        return stream?.let { input ->
            MediaUtils.createMediaFile(MediaUtils.Type.IMAGE, "", true)?.let { file ->
                runCatching {
                    input.use {
                        FileOutputStream(file).use { outputStream ->
                            input.copyTo(outputStream, DEFAULT_BUFFER_SIZE)
                        }
                    }
                    // The file is returned only after both streams have been closed, so its
                    // content is fully flushed.
                    file
                }.getOrNull()
            }
        }
    }
}
