/*
 * Sends non-empty error messages to a fixed reporting endpoint as an HTTP GET whose query string
 * carries the message and app environment details. report builds the query on the caller's thread
 * and then hands the request to a shared pool of daemon threads. The outcome is not returned to
 * the caller. setEnabled changes a flag that report checks first, so disabling stops new reports
 * but not ones already submitted.
 */
package com.ralsavex.welmenex.module.logger

import android.net.Uri
import com.ralsavex.welmenex.module.core.Host
import com.ralsavex.welmenex.module.core.env.AppInfo
import com.ralsavex.welmenex.module.logger.service.ILoganService
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * 日志上报工具类
 * 负责将日志数据异步上报到指定URL
 */
object LogReporter {
    private const val TAG = "LogReporter"
    private const val REPORT_URL = "https://reports.example/lighthouse/log/errorlog"

    /**
     * Defaults to on and is read at the start of each report call.
     */
    private var enableUpload = true

    /**
     * 直接配置的上报开关
     * @param enable true-开启上报, false-关闭上报
     */
    @JvmStatic
    fun setEnabled(enable: Boolean) {
        enableUpload = enable
    }

    // 使用线程池来处理上报任务
    private val executor: ThreadPoolExecutor = ThreadPoolExecutor(
        5, // 核心线程数
        10, // 最大线程数
        60L, // 空闲线程存活时间
        TimeUnit.SECONDS,
        LinkedBlockingQueue(100), // 任务队列
        object : ThreadFactory {
            // Starts at 0, so incrementAndGet names the first thread LogReporterThread-1.
            private val threadCount = AtomicInteger(0)
            override fun newThread(r: Runnable): Thread {
                val thread = Thread(r)
                // Daemon threads do not keep the process alive for reports that are still pending.
                thread.isDaemon = true
                thread.name = "LogReporterThread-" + threadCount.incrementAndGet()
                return thread
            }
        },
        ThreadPoolExecutor.CallerRunsPolicy() // 拒绝策略
    )

    /**
     * Returns a query string that starts with '?' and is appended directly to REPORT_URL. Of the
     * appended values, only the message is URL-encoded. The projectName value is empty when no
     * ILoganService is available.
     */
    private fun buildQueries(message: String): String {
        // 环境信息
        val appInfo: AppInfo = Host.getAppEnvService()
        // 日志服务拿 appId
        val loganService = Host.getService(ILoganService::class.java)

        val params = StringBuilder()
        params.append("?projectName=").append(loganService?.appId ?: "")
        params.append("&type=").append("customLogError")
        params.append("&category=").append("error")
        params.append("&level=").append("error")
        params.append("&errInfo=").append(Uri.encode(message))
        params.append("&platform=").append("android")
        params.append("&userId=").append(appInfo.userId)
        params.append("&deviceToken=").append(appInfo.deviceToken)
        params.append("&appVersion=").append(appInfo.appVersion)
        params.append("&buildType=").append(if (appInfo.isDebugBuild) "debug" else "release")
        return params.toString()
    }

    /**
     * 上报日志到指定URL
     * 提交上报任务到线程池异步执行
     * 通过URL参数拼接方式上报日志数据
     *
     * @param message 要上报的最终日志文本
     */
    @JvmStatic
    fun report(message: String?) {
        if (!enableUpload) return
        if (message == null || message.isEmpty()) return
        // Any failure while collecting environment info drops the report instead of passing the
        // exception to the caller.
        val queries = try {
            buildQueries(message)
        } catch (e: Throwable) {
            val result = "上报失败: 格式化日志失败, " + e.message
            return
        }
        if (queries.isEmpty()) return

        // With 5 core threads, a queue of 100 and at most 10 threads, a task that arrives while 10
        // threads are busy and 100 tasks are queued runs on the calling thread through
        // CallerRunsPolicy.
        executor.submit(Runnable {
            var connection: HttpURLConnection? = null
            try {
                // 创建URL连接
                val url = URL(REPORT_URL + queries)
                connection = url.openConnection() as HttpURLConnection

                // 配置连接参数
                connection.requestMethod = "GET"
                // Five-second connect and read limits bound how long one report can block a pool
                // thread.
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                connection.setRequestProperty("Accept", "application/json")
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")

                // 发送请求
                connection.connect()

                // 检查响应码
                val responseCode = connection.responseCode
                // Only HTTP 200 is treated as success, and no response body is read.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    val result = "上报成功，$message"
                } else {
                    val result = "上报失败，状态码=$responseCode"
                }
            } catch (e: Throwable) {
                val result = "上报失败: " + e.message
            } finally {
                // connection stays null if building the URL or opening it failed, so disconnect is
                // skipped in that case.
                if (connection != null) {
                    try {
                        connection.disconnect()
                    } catch (ignore: Throwable) {
                        val result = "断开链接失败: " + ignore.message
                    }
                }
            }
        })
    }
}
