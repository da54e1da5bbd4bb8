/*
 * Builds a filtered text dump of the current thread's call stack, and adds small null-aware
 * helpers for requireNonNull and HTML parsing. getCallerStack writes the thread name first. It
 * then drops frames from system, Kotlin, AspectJ and listed library packages, synthetic
 * _aroundBody methods and frames without a valid line number. It keeps at most maxDepth of the
 * remaining frames and writes one className.method(file:line) line per frame. An exception is
 * written as a message line instead of being thrown.
 */
@file:JvmName("ObjectExt")

package com.ralsavex.welmenex.module.core.ext

import android.text.Html
import android.text.Spanned
import java.util.Objects

/**
 * The result ends with a newline. With maxDepth 0, take keeps no frames, so the output is the
 * thread line plus the empty-filter message. A negative maxDepth makes take throw
 * IllegalArgumentException, which the catch turns into an error line.
 */
fun getCallerStack(maxDepth: Int = 15): String {
    val sb = StringBuilder()
    try {
        val thread = Thread.currentThread()
        val stackTrace = thread.stackTrace

        // 添加线程名，便于区分不同线程的调用
        sb.append("Thread-${thread.name}\n")

        // 检查stackTrace是否为空或无效
        if (stackTrace == null || stackTrace.isEmpty()) {
            // This early return drops the thread line already written to sb.
            return "获取调用堆栈为空\n"
        }

        // 定义过滤规则：过滤掉一些框架、系统或工具类
        val filteredStack = stackTrace
            .filterNot { element ->
                val className = element.className
                val methodName = element.methodName

                // 过滤掉ObjectExt自身
                className.contains("ObjectExtKt") && methodName == "getCallerStack"
                        // 过滤掉一些AspectJ和框架的合成方法
                        || methodName.contains("_aroundBody")
                        // 过滤掉Java/Android系统核心类
                        || className.startsWith("java.lang.")
                        || className.startsWith("kotlin.")
                        || className.startsWith("android.")
                        || className.startsWith("androidx.")
                        || className.startsWith("org.aspectj")
                        || className.startsWith("com.android.internal.")
                        // 过滤掉一些常见的工具类
                        || className.startsWith("rx.")
                        || className.startsWith("com.annimon.")
                        || className.startsWith("com.tbruyelle.rxpermissions")
                        || className.startsWith("com.didichuxing.doraemonkit.")
                        // 过滤掉行号无效的
                        || element.lineNumber <= 0
            }
            // 限制最大深度
            .take(maxDepth)

        // 检查过滤后的堆栈是否为空
        if (filteredStack.isEmpty()) {
            sb.append("获取过滤后调用堆栈为空\n")
        } else {
            // 格式化堆栈信息
            filteredStack.forEachIndexed { index, element ->
                // 处理文件名可能为null的情况
                val fileName = element.fileName ?: "<unknown>"

                // 格式化输出
                val stackTraceStr = String.format(
                    "${element.className}.${element.methodName}($fileName:${element.lineNumber})\n"
                )

                sb.append(stackTraceStr)
            }
        }
    } catch (e: Exception) {
        // 记录异常，避免因堆栈获取错误影响程序正常运行
        sb.append("获取调用堆栈异常: ${e.message ?: e.javaClass.simpleName}\n")
    }
    return sb.toString()
}

/**
 * Returns the receiver unchanged when it is non-null. On null, Objects.requireNonNull throws
 * NullPointerException with message, which defaults to an empty string.
 */
fun Any?.requireNotNull(message: String? = "") = Objects.requireNonNull(this, message)

fun String?.toHtml(): Spanned? {
    return if (this == null) {
        null
    } else {
        Html.fromHtml(this)
    }
}
