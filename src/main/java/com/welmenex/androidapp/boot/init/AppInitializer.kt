/*
 * Starts the app's module framework from an Application. initCoreModule builds Host synchronously,
 * then runs network setup, business module setup and the JPush check, so the later steps that read
 * Host.getPrivacyService() come after Host is initialized. initBizModules turns the current
 * privacy consent into a boot stage and hands it to ModuleManager along with the non-blank
 * properties.
 */
package com.welmenex.androidapp.boot.init

import android.app.Application
import cn.jiguang.api.utils.JCollectionAuth
import com.welmenex.androidapp.utils.AppContextHolder
import com.ralsavex.welmenex.module.core.Host
import com.ralsavex.welmenex.module.logger.AppLogger
import com.ralsavex.welmenex.module.logger.AppModuleLogger
import com.ralsavex.module.core.ModuleConfig
import com.ralsavex.module.core.ModuleManager
import com.ralsavex.module.core.boot.Stage

/** App 初始化器 */
object AppInitializer {

    /**
     * Extra settings copied into each ModuleConfig that initBizModules builds; an entry with a
     * blank key, such as " ", is skipped.
     */
    val properties: Map<String, Any> = HashMap()

    private fun disableJPushAutoInit(application: Application) {
        // 未授权隐私协议前禁用极光自动初始化
        if (Host.getPrivacyService().isPrivacyAgreed()) return

        // Collection auth is set to false only while consent is missing; any Throwable is logged
        // and not rethrown, so startup goes on.
        try {
            JCollectionAuth.setAuth(application, false)
        } catch (e: Throwable) {
            AppLogger.error("", "禁用极光自动初始化异常: $e")
        }
    }

    @JvmStatic
    fun initBizModules() {
        val stage = if (Host.getPrivacyService().isPrivacyAgreed()) {
            Stage.PRIVACY_GRANTED
        } else {
            Stage.PRIVACY_NOT_GRANTED
        }

        AppLogger.logStage("", stage)

        val builder = ModuleConfig.createBuilder()
            .stage(stage)
            .debug(false)
            .application(AppContextHolder.getApplication())

        properties.entries
            .filter { it.key.isNotBlank() }
            .associate { it.key to it.value }
            .forEach { builder.setProperty(it.key, it.value) }

        ModuleManager.initModule(builder.build())
    }

    @JvmStatic
    fun initCoreModule(app: Application) {
        Host.Builder()
            .setAsyncInit(false)
            .setApplication(app)
            .setDebug(false)
            .setModuleLogger(AppModuleLogger)
            .initialize()

        NetInitializer.init()
        initBizModules()
        disableJPushAutoInit(app)
    }
}
