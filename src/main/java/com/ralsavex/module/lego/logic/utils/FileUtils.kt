/*
 * Small file helpers that create a directory tree, test whether a path holds no entries, and
 * append text to a file.
 */
package com.ralsavex.module.lego.logic.utils

import com.ralsavex.module.lego.logic.log.LogTagFactory
import java.io.File
import java.io.FileWriter
import java.io.IOException

object FileUtils {
    private val TAG = LogTagFactory.getTag(FileUtils::class.java)

    /**
     * 创建文件夹
     * @return 如果本来是有，没有创建的返回false，否则创建后返回true
     */
    fun createDir(dir: File): Boolean {
        if (!dir.exists()) {
            // Returns true whenever the directory was absent, even if mkdirs does not create it.
            dir.mkdirs()
            return true
        }
        return false
    }

    fun isEmptyDirectory(dir: File): Boolean {
        // A missing path counts as empty, while an existing plain file does not.
        if (!dir.exists()) {
            return true
        }
        if (!dir.isDirectory) {
            return false
        }
        val list = dir.listFiles()
        return list == null || list.isEmpty()
    }

    @Throws(IOException::class)
    fun saveContentToFile(file: File, content: String) {
        if (!file.exists()) {
            file.createNewFile()
        }
        var write: FileWriter? = null
        try {
            // Repeated calls accumulate content; write errors are swallowed, so only createNewFile
            // can raise the declared IOException.
            write = FileWriter(file, true) // 注意是true，也就是内容追加
            write.write(content)
            write.flush()
        } catch (ignore: Throwable) {
        } finally {
            try {
                write?.close()
            } catch (ignore: IOException) {
            }
        }
    }
}
