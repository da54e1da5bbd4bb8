/*
 * Extensions on nullable String paths that forward to FileUtils, plus a close on any Closeable
 * that also accepts null.
 */
package com.ralsavex.welmenex.module.core.ext

import com.ralsavex.welmenex.module.core.utils.FileUtils
import java.io.Closeable

/**
 * A null receiver is passed to FileUtils as it is, so FileUtils decides the answer for null.
 */
fun String?.isPathExits(): Boolean {
    return FileUtils.isPathExists(this)
}

fun String?.isPathReadable(): Boolean {
    return FileUtils.isPathReadable(this)
}

fun String?.isPathWritable(): Boolean {
    return FileUtils.isPathWritable(this)
}

fun String?.isFile(): Boolean {
    return FileUtils.isFile(this)
}

fun String?.isDirectory(): Boolean {
    return FileUtils.isDirectory(this)
}

/**
 * Closes, ignoring a null receiver and any error on close.
 */
fun Closeable?.closeQuietly() {
    // runCatching catches any Throwable, not only IOException, so unchecked failures from close
    // are dropped too.
    runCatching { this?.close() }
}
