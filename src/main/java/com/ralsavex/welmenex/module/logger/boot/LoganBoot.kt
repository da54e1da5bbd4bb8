/*
 * Startup step that runs after CoreBoot once privacy consent is granted. It looks up the host's
 * ILoganService, validates its settings, builds a LoganConfig, initialises the Logan SDK and then
 * logs the user ID, channel and device token. execute keeps this order: validation must pass
 * before the SDK is configured, and the info line is written last. If no service is registered, it
 * only logs a warning, skips setup and leaves isInitialized false.
 */
package com.ralsavex.welmenex.module.logger.boot

import com.dianping.logan.Logan
import com.dianping.logan.LoganConfig
import com.ralsavex.welmenex.module.core.Host
import com.ralsavex.welmenex.module.core.boot.CoreBoot
import com.ralsavex.welmenex.module.logger.service.ILoganService
import com.ralsavex.module.core.ModuleConfig
import com.ralsavex.module.core.boot.Boot
import com.ralsavex.module.core.boot.BootDispatcher
import com.ralsavex.module.core.boot.BootProcess
import com.ralsavex.module.core.boot.IBoot
import com.ralsavex.module.core.boot.Stage

@Boot(dependencies = [CoreBoot::class], process = BootProcess.ALL, dispatcher = BootDispatcher.MAIN, stage = Stage.PRIVACY_GRANTED, name = "Logan组件")
class LoganBoot : IBoot {
    /**
     * When no ILoganService is registered it returns early with a warning, because the interface
     * is declared optional and its absence is not treated as an error.
     */
    override fun execute(config: ModuleConfig) {
        val loganService = Host.getService(ILoganService::class.java)
        if (loganService == null) {
            Host.w("LoganBoot", "未配置 ILoganService 实现类")
            return
        }
        // Invalid settings throw IllegalArgumentException here, before any SDK call, so Logan is
        // never initialised from a partial config.
        checkService(loganService)
        initLoganSDK(loganService)
        writeBasicInfo()
    }

    private fun checkService(loganService: ILoganService) {
        // The checks run in field order and the first failing one throws, so a single startup
        // reports only one problem; a maxDays of zero or less fails.
        if (loganService.maxDays <= 0) {
            throw IllegalArgumentException("getMaxDays() 必须大于 0")
        }
        if (loganService.path.isEmpty()) {
            throw IllegalArgumentException("getPath() 不能为空")
        }
        if (loganService.cachePath.isEmpty()) {
            throw IllegalArgumentException("getCachePath() 不能为空")
        }
        if (loganService.encryptIV16.isEmpty()) {
            throw IllegalArgumentException("getEncryptIV16() 不能为空")
        }
        if (loganService.encryptKey16.isEmpty()) {
            throw IllegalArgumentException("getEncryptKey16() 不能为空")
        }
    }

    private fun initLoganSDK(loganService: ILoganService) {
        // toByteArray uses Kotlin's default UTF-8 charset, so a 16-character ASCII IV or key gives
        // 16 bytes.
        val loganConfig = LoganConfig.Builder()
            .setDay(loganService.maxDays) // 日志文件最多保留多少天的
            .setPath(loganService.path) // 本地路径
            .setCachePath(loganService.cachePath) // 缓存路径
            .setEncryptIV16(loganService.encryptIV16.toByteArray()) // 日志加密的偏移向量，必须是16位字符串
            .setEncryptKey16(loganService.encryptKey16.toByteArray()) // 日志加密的密钥，必须是16位字符串
            .build()
        Logan.setDebug(Host.isDebug())
        Logan.init(loganConfig)
        // This is set only after Logan.init returns, so if validation or init throws, the flag
        // stays false.
        isInitialized = true
    }

    private fun writeBasicInfo() {
        val appInfo = Host.getAppEnvService()
        var infoMsg = "[UserId]: ${appInfo.userId}\n"
        infoMsg += "[Channel]: ${appInfo.channel}\n"
        infoMsg += "[DeviceToken]: ${appInfo.deviceToken}"
        Host.i("LoganBoot", "\n$infoMsg")
    }

    companion object {
        /**
         * It can be read from anywhere, but only LoganBoot can change it through the private
         * setter.
         */
        var isInitialized = false
            private set
    }
}
