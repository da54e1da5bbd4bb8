/*
 * Builds log lines prefixed with the caller's class, method and source position, writes them to
 * Logan, and uploads one day's Logan file through an ILoganService. Each log call goes
 * safeBuildMessage, buildMessage, stack scan, safeFormatMessage, and only writes to Logan once
 * LoganBoot reports it is initialized. The one shared state is wrapperClazzNames, filled once when
 * the object loads and read on every message build. An upload resolves a date string, checks
 * service, SDK state and file size, then hands the result to the caller's callback after logging
 * it through reportToServer.
 */
package com.ralsavex.welmenex.module.logger

import annotation.lookup.AnnotatedClasses
import com.dianping.logan.Logan
import com.ralsavex.welmenex.module.core.Host
import com.ralsavex.welmenex.module.core.annotation.LogWrapper
import com.welmenex.androidapp.utils.IoUtils
import com.ralsavex.welmenex.module.core.utils.DateUtils
import com.ralsavex.welmenex.module.logger.boot.LoganBoot
import com.ralsavex.welmenex.module.logger.service.ILoganService
import java.io.PrintWriter
import java.io.StringWriter
import java.nio.charset.StandardCharsets
import java.text.MessageFormat
import java.util.Date

@LogWrapper
internal object LoggerImpl : ILogger {
    private val wrapperClazzNames: MutableSet<String> = linkedSetOf<String>().apply {
        AnnotatedClasses.getRegisteredClasses(LogWrapper::class.java)?.forEach {
            add(it.name)
        }
    }
    private fun isDebug() = Host.isDebug()
    private fun isLoganInitialized() = LoganBoot.isInitialized
    private fun dispatchLoganResult(
        callback: (succeed: Boolean, code: Int, msg: String?) -> Unit,
        code: Int,
        bytes: ByteArray?,
    ) {
        // A null body becomes an empty string; success is code / 100 == 2, so 204 gives 2 and
        // succeeds, while 302 gives 3 and -1 gives 0, both failing.
        val content = (bytes?.let { String(it, StandardCharsets.UTF_8) }).orEmpty()
        // 状态码为2xx时视为上报成功
        callback.invoke(code / 100 == 2, code, content)
    }
    /**
     * An empty subTag gives "HBL"; "net" gives "HBL-net".
     */
    private fun wrapTag(subTag: String) = if (subTag.isEmpty()) "HBL" else "HBL-$subTag"

    // 格式化失败时返回默认文本，不抛出异常
    @JvmStatic
    fun safeBuildMessage(pattern: String, vararg args: Any?) = kotlin.runCatching {
        buildMessage(pattern, *args)
    }.getOrDefault("未知 (格式化日志失败)")

    private fun safeFormatMessage(pattern: String?, vararg arguments: Any?): String? {
        // With no arguments the pattern is returned untouched, so quotes and braces in plain text
        // never pass through MessageFormat.
        if (pattern.isNullOrEmpty() || arguments.isEmpty()) return pattern
        return kotlin.runCatching {
            // Throwable arguments are swapped for their full stack trace text; if formatting
            // throws or yields null, the raw pattern is kept.
            MessageFormat.format(pattern, *Array(arguments.size) {
                val e = arguments[it]
                if (e is Throwable) safeFormatStackTrace(e) else e
            })
        }.getOrNull() ?: pattern
    }

    private fun safeFormatStackTrace(t: Throwable?): String {
        var sw: StringWriter? = null
        var pw: PrintWriter? = null
        return try {
            sw = StringWriter()
            pw = PrintWriter(sw)
            // A null t makes !! throw, which the catch turns into the exception message or the
            // fallback text; finally closes both writers either way.
            t!!.printStackTrace(pw)
            pw.flush()
            sw.toString()
        } catch (e: Throwable) {
            e.message ?: "格式化堆栈信息失败"
        } finally {
            IoUtils.closeQuietly(pw)
            IoUtils.closeQuietly(sw)
        }
    }

    private fun buildMessage(pattern: String?, vararg args: Any?): String {
        if (pattern.isNullOrEmpty()) return "Unknown#"
        // The new exception's stack starts at buildMessage itself, so frame 0 is inside this
        // object.
        val traces = Exception().stackTrace
        var foundWrapper = false
        // 取第一个位于包装类之后的调用栈，未找到时取栈顶
        val traceIndex = traces.indexOfFirst {
            // foundWrapper turns on at the first wrapper frame, and the first non-wrapper frame
            // after it is taken as the caller; with no such frame indexOfFirst gives -1, coerced
            // to frame 0.
            val isWrapperClass = wrapperClazzNames.contains(it.className)
            if (isWrapperClass) {
                foundWrapper = true
            } else if (foundWrapper) {
                return@indexOfFirst true
            }
            return@indexOfFirst false
        }.coerceAtLeast(0)
        val frame = traces.getOrNull(traceIndex) ?: return "Unknown#"
        val frameText = frame.toString()
        if (frameText.isEmpty()) return "Unknown#"
        // Keeps the text after the third dot from the end: "com.a.B.foo(B.kt:12)" becomes
        // "B.foo(B.kt:12)".
        var dotCount = 3
        var end: Int = -1
        for (i in frameText.length - 1 downTo 0) {
            // 从末尾向前找到第三个点，只保留其后的部分
            if (frameText[i] != '.') continue
            dotCount--
            if (dotCount == 0) {
                end = i
                break
            }
        }
        // Frame text with fewer than three dots yields "Unknown#".
        if (end < 0) return "Unknown#"
        val name = frameText.substring(end + 1).ifEmpty { "Unknown#" }
        return "$name: ${safeFormatMessage(pattern, *args)}"
    }

    override fun reportToLogan(offsetDays: Int, callback: ((succeed: Boolean, httpCode: Int, message: String?) -> Unit?)?) {
        // Builds the yyyy-MM-dd key used in Logan's file map, shifted by offsetDays through
        // DateUtils.
        val today = DateUtils.format("yyyy-MM-dd", Date(System.currentTimeMillis()), offsetDays)
        reportToLogan(today, callback)
    }

    override fun reportToLogan(date: String, callback: ((Boolean, Int, String?) -> Unit?)?) {
        val service = Host.getService(ILoganService::class.java)
        // Wraps the caller's callback so every outcome, including early failures, is also sent
        // through reportToServer first.
        val newCallback: (Boolean, Int, String?) -> Unit = { succeed: Boolean, code: Int, msg: String? ->
            this.reportToServer("上报结果: $succeed, $code/$msg")
            callback?.invoke(succeed, code, msg)
        }
        if (service == null) {
            newCallback(false, -1, "未配置 ILoganService 实现类")
            return
        }
        if (!isLoganInitialized()) {
            newCallback(false, -1, "LoganSDK未初始化")
            return
        }
        // A date missing from Logan's file map counts as size 0 and ends the upload with code -1.
        val files = Logan.getAllFilesInfo() ?: emptyMap()
        //  如果日志已经是空的了
        val fileSize = files[date] ?: 0L
        if (fileSize <= 0L) {
            newCallback(false, -1, "所选日期日志为空:$date")
            return
        }
        try {
            val app = Host.getAppEnvService()
            // Sends the file with the service URL and app id plus device, user, version and
            // channel from the app env service; the reply goes through dispatchLoganResult.
            Logan.s(
                service.uploadUrl,
                date,
                service.appId,
                app.getDeviceId(),
                app.getUserId(),
                app.getVersionCode().toString(),
                app.getChannel()
            ) { code, data -> dispatchLoganResult(newCallback, code, data) }
        } catch (e: Throwable) {
            // Failures while gathering app data or starting the upload are reported as code -1
            // with the exception message.
            newCallback(false, -1, e.message)
        }
    }

    /**
     * Delegates to LogReporter.report.
     */
    override fun reportToServer(message: String?) = LogReporter.report(message)

    override fun d(subTag: String, obj: Any?) {
        if (isDebug()) {
            wrapTag(subTag)
            safeBuildMessage(obj.toString())
        }
    }

    override fun i(subTag: String, obj: Any?) {
        // The message is built before the Logan check, and nothing is written to Logan before
        // LoganBoot reports it is initialized.
        val message = safeBuildMessage(obj.toString())
        if (isDebug()) {
            wrapTag(subTag)
        }
        if (isLoganInitialized()) {
            Logan.w(message, 101)
        }
    }

    override fun w(subTag: String, obj: Any?) {
        val message = safeBuildMessage(obj.toString())
        if (isDebug()) {
            wrapTag(subTag)
        }
        if (isLoganInitialized()) {
            Logan.w(message, 102)
        }
    }

    override fun e(subTag: String, obj: Any?) {
        val message = safeBuildMessage(obj.toString())
        if (isDebug()) {
            wrapTag(subTag)
        } else {
            // Only in non-debug builds are errors also sent to LogReporter, as "subTag/message".
            reportToServer("$subTag/$message")
        }
        if (isLoganInitialized()) {
            Logan.w(message, 103)
        }
    }

    override fun d(subTag: String, pattern: String, vararg args: Any?) {
        if (isDebug()) {
            wrapTag(subTag)
            safeBuildMessage(pattern, *args)
        }
    }

    override fun i(subTag: String, pattern: String, vararg args: Any?) {
        // Same flow as the single-object overload, but the pattern is formatted with args.
        val message = safeBuildMessage(pattern, *args)
        if (isDebug()) {
            wrapTag(subTag)
        }
        if (isLoganInitialized()) {
            Logan.w(message, 101)
        }
    }

    override fun w(subTag: String, pattern: String, vararg args: Any?) {
        val message = safeBuildMessage(pattern, *args)
        if (isDebug()) {
            wrapTag(subTag)
        }
        if (isLoganInitialized()) {
            Logan.w(message, 102)
        }
    }

    override fun e(subTag: String, pattern: String, vararg args: Any?) {
        val message = safeBuildMessage(pattern, *args)
        if (isDebug()) {
            wrapTag(subTag)
        } else {
            reportToServer("$subTag/$message")
        }
        if (isLoganInitialized()) {
            Logan.w(message, 103)
        }
    }
}
