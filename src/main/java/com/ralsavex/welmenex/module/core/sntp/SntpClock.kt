/*
 * Supplies network-synchronized wall-clock time through TrueTime and falls back to the device
 * clock until synchronization completes. Reading the time before initialization logs a warning and
 * starts a background sync, so callers need not initialize first.
 */
package com.ralsavex.welmenex.module.core.sntp

import com.instacart.library.truetime.TrueTime
import com.ralsavex.welmenex.module.core.Host
import kotlin.concurrent.thread
import kotlin.jvm.JvmStatic

object  SntpClock {

    @JvmStatic
    fun isInit(): Boolean = TrueTime.isInitialized()

    @JvmStatic
    fun currentTimeMillis(): Long {
       return if(isInit()){
            TrueTime.now().time
        }else{
            Host.logger()?.w("SntpClock","暂未初始化");
            // Every read made before initialization succeeds starts another sync thread, and that
            // read returns device time.
            SntpClock.initialize()
            System.currentTimeMillis()
        }
    }


    /**
     * 初始化
     */
    @JvmStatic
    fun initialize() {
        // The sync runs on its own thread because the NTP request blocks until it finishes or
        // times out.
        thread{
            try {
                // 创建TrueTime实例
                TrueTime.build()
                    .withNtpHost("ntp.aliyun.com") // 设置ntp地址
                    .withLoggingEnabled(Host.isLogEnabled())  // 设置日志输出开关
                    .withConnectionTimeout(Host.connectionTimeout()) // 设置请求超时时间
                    .initialize() // 开始同步
            }catch (e:Throwable){
                // Failures are only logged, so later reads return device time and trigger another
                // attempt.
                Host.logger()?.e("SntpClock","初始化异常: $e")
            }
        }
    }
}
