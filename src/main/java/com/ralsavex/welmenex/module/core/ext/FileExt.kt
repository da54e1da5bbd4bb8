package com.ralsavex.welmenex.module.core.ext

import com.ralsavex.welmenex.module.core.utils.FileUtils

/**
 * Null receivers are passed straight to FileUtils, which decides the result for null.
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
    // Delegates to isFile2 rather than isFile.
    return FileUtils.isFile2(this)
}

fun String?.isDirectory(): Boolean {
    return FileUtils.isDirectory2(this)
}
