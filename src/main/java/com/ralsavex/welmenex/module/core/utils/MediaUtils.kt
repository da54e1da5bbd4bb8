/*
 * Creates empty media files in the app's external files directory, under Pictures for images and
 * Movies for videos. All creation overloads end in the string-suffix createMediaFile. That method
 * builds the name, resolves the directory and optionally removes an existing file, and on any
 * failure it logs and returns null. Two helpers classify MIME types by prefix.
 */
package com.ralsavex.welmenex.module.core.utils

import android.content.Context
import android.os.Environment
import com.ralsavex.welmenex.module.core.Host
import java.io.File
import java.util.Locale
import kotlin.random.Random

/**
 * 媒体文件相关工具
 */
object MediaUtils {
    /**
     * 媒体文件类型
     */
    enum class Type {
        /**
         * 图片
         */
        IMAGE,

        /**
         * 视频
         */
        VIDEO,
    }

    /**
     * 文件后缀
     */
    enum class Suffix(val suffix: String) {
        JPG(".jpg"),
        PNG(".png"),
        MP4(".mp4"),
    }

    /**
     * 创建图片文件
     * @param suffix 后缀
     * @param deleteIfExisted 图片文件已存在是否删除
     */
    @JvmStatic
    fun createPicFile(suffix: Suffix?, deleteIfExisted: Boolean): File? {
        return createMediaFile(Type.IMAGE, suffix, deleteIfExisted)
    }

    /**
     * 创建视频文件
     * @param suffix 后缀
     * @param deleteIfExisted 文件已存在是否删除
     */
    @JvmStatic
    fun createVideoFile(suffix: Suffix?, deleteIfExisted: Boolean): File? {
        return createMediaFile(Type.VIDEO, suffix, deleteIfExisted)
    }

    /**
     * 创建媒体文件
     * @param type 媒体类型
     * @param suffix 后缀
     * @param deleteIfExisted 媒体文件已存在是否删除
     */
    @JvmStatic
    fun createMediaFile(type: Type, suffix: Suffix?, deleteIfExisted: Boolean): File? {
        return createMediaFile(type, suffix?.suffix, deleteIfExisted)
    }

    /**
     * 创建媒体文件
     * @param type 媒体类型
     * @param suffix 后缀
     * @param deleteIfExisted 媒体文件已存在是否删除
     */
    @JvmStatic
    fun createMediaFile(type: Type, suffix: String?, deleteIfExisted: Boolean): File? {
        val context = Host.getContext()
        // Names combine the package, the current millis and a random value in 0..9999, e.g.
        // pkg_1700000000000_42.jpg. A null suffix leaves no extension.
        val fileName = "${context.packageName}_${System.currentTimeMillis()}_${Random.nextInt(10000)}${suffix ?: ""}"
        val parentDir: File? = when (type) {
            Type.IMAGE -> context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            Type.VIDEO -> context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
        }
        // getExternalFilesDir returns null when external storage can't be used, leaving no place
        // to create the file.
        if (parentDir == null) {
            Host.w("", "创建父目录失败: $type")
            return null
        }
        val file = File(parentDir, fileName)
        Host.logDebug("", "媒体文件保存路径: ${file.absolutePath}")
        // When the file exists and deleteIfExisted is false, it is kept and createNewFile below
        // returns false. The method then logs and returns null rather than reusing it.
        if (file.exists() && file.isFile && deleteIfExisted) {
            val deleted = file.delete()
            if (!deleted) {
                Host.logError("", "文件已存在，删除旧文件失败: ${file.absolutePath}")
                return null
            }
        }

        try {
            val succeeded = file.createNewFile()
            if (!succeeded) {
                Host.logError("", "创建文件失败: ${file.absolutePath}")
                return null
            }
        } catch (t: Throwable) {
            Host.logError("", "创建文件失败: ${file.absolutePath}\n${t.message}")
            return null
        }
        return file
    }


    @JvmStatic
    fun isImage(mimeType: String?): Boolean {
        if (mimeType.isNullOrEmpty()) return false
        // Locale.ROOT keeps lowercasing locale-independent, so "IMAGE/PNG" matches while
        // "application/octet-stream" does not.
        return mimeType.lowercase(Locale.ROOT).startsWith("image/")
    }

    fun isVideo(mimeType: String?): Boolean {
        if (mimeType.isNullOrEmpty()) return false
        return mimeType.lowercase(Locale.ROOT).startsWith("video/")
    }
}
