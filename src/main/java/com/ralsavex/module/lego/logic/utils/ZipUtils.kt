/*
 * Packs a directory tree into a ZIP file. compressDirectory walks the tree with an explicit stack
 * and opens one entry per non-directory file, named by its path relative to the source directory.
 * copyFileToZip then streams that file's bytes into the entry opened just before it. Errors while
 * closing streams are ignored.
 */
package com.ralsavex.module.lego.logic.utils

import com.ralsavex.module.lego.logic.log.LogTagFactory
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Stack
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object ZipUtils {
    private val TAG = LogTagFactory.getTag(ZipUtils::class.java)

    @Throws(IOException::class)
    private fun copyFileToZip(zipOutputStream: ZipOutputStream, currentFile: File) {
        // The 256-byte buffer means a 1000-byte file is copied in four reads: 256, 256, 256 and
        // 232 bytes.
        val buffer = ByteArray(256)
        var inputStream: FileInputStream? = null
        try {
            inputStream = FileInputStream(currentFile)
            var count: Int
            while (inputStream.read(buffer).also { count = it } > 0) {
                zipOutputStream.write(buffer, 0, count)
            }
        } catch (e: IOException) {
            // Wrapping keeps the original exception as the cause.
            throw IOException(e)
        } finally {
            // Close errors are ignored
            try {
                inputStream?.close()
            } catch (e: IOException) {
            }
        }
    }

    /**
     * 压缩一个目录,将srcFile目录里面的内容递归压缩到destFile里面, destFile最终是ZIP格式的压缩文件
     */
    @Throws(IOException::class)
    fun compressDirectory(srcFile: File, destFile: File) {
        var zipOutputStream: ZipOutputStream? = null
        var fileOutputStream: FileOutputStream? = null
        try {
            fileOutputStream = FileOutputStream(destFile)
            zipOutputStream = ZipOutputStream(fileOutputStream)
            val scanStack = Stack<File>()
            // The +1 skips the separator after the root. For root "/a/b" (length 4),
            // "/a/b/c/d.txt" becomes "c/d.txt".
            val relativelyPosition = srcFile.absolutePath.length + 1
            scanStack.push(srcFile)
            while (!scanStack.isNullOrEmpty()) {
                val currentFile = scanStack.pop()
                // Directories get no entries of their own, so empty directories are left out of
                // the archive. A null from listFiles skips that directory.
                if (currentFile.isDirectory) {
                    // 只保存文件, 然后递归添加下一层目录
                    currentFile.listFiles()?.forEach {
                        scanStack.push(it)
                    }
                } else {
                    val currentPath = currentFile.absolutePath.substring(relativelyPosition)
                    // putNextEntry must come before the copy, because writes go into the entry
                    // that is currently open.
                    zipOutputStream.putNextEntry(ZipEntry(currentPath))
                    copyFileToZip(zipOutputStream, currentFile)
                }
            }
            // finish writes the archive's closing structures before the flush and close.
            zipOutputStream.finish()
            fileOutputStream.flush()
        } finally {
            // Close errors are ignored
            try {
                zipOutputStream?.close()
            } catch (e: IOException) {
            }
            try {
                fileOutputStream?.close()
            } catch (e: IOException) {
            }
        }
    }
}
