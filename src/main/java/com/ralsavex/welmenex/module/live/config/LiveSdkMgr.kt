/*
 * Holds the Application and plugin passed once to init, and returns the plugin's config, logger,
 * ability, image engine and network engine to callers. Every getter throws IllegalStateException
 * until init has run, so init must be called first. Any init call after the first returns early
 * and keeps the original app and plugin. init also starts ActivityMonitor with the same
 * Application.
 */
package com.ralsavex.welmenex.module.live.config

import android.app.Application
import com.ralsavex.welmenex.module.live.utils.ActivityMonitor

object LiveSdkMgr {
    /**
     * Guards every getter, because reading the lateinit fields before init assigns them would
     * fail.
     */
    private var initState = false
    private lateinit var plugin: ILiveSdkPlugin

    private lateinit var app: Application

    fun getAbility(): ILiveAbility {
        if (!initState) throw IllegalStateException("请先调用init方法")
        return plugin.getAbility()
    }

    fun getApplication(): Application {
        if (!initState) throw IllegalStateException("请先调用init方法")
        return app
    }

    fun getConfig(): ILiveConfig {
        if (!initState) throw IllegalStateException("请先调用init方法")
        return plugin.getConfig()
    }

    fun getLogger(): ILiveLogger {
        if (!initState) throw IllegalStateException("请先调用init方法")
        return plugin.getLogger()
    }

    fun getImageEngine(): ILiveImageEngine {
        if (!initState) throw IllegalStateException("请先调用init方法")
        return plugin.getImageEngine()
    }

    fun getNetEngine(): ILiveNetEngine {
        if (!initState) throw IllegalStateException("请先调用init方法")
        return plugin.getNetEngine()
    }

    @Synchronized
    fun init(app: Application, plugin: ILiveSdkPlugin) {
        if (this.initState) return
        this.initState = true
        this.app = app
        this.plugin = plugin
        ActivityMonitor.init(app)
    }
}
