/*
 * Supplies the live module's plugin hooks from one singleton: each getter returns a fixed object
 * instance for config, logging, networking, image loading or abilities. Because nothing is
 * constructed per call, every caller shares the same implementations.
 */
package com.welmenex.androidapp.module.live

import com.ralsavex.welmenex.module.live.config.ILiveAbility
import com.ralsavex.welmenex.module.live.config.ILiveConfig
import com.ralsavex.welmenex.module.live.config.ILiveImageEngine
import com.ralsavex.welmenex.module.live.config.ILiveLogger
import com.ralsavex.welmenex.module.live.config.ILiveNetEngine
import com.ralsavex.welmenex.module.live.config.ILiveSdkPlugin

object LiveSdkPluginImpl : ILiveSdkPlugin {

    override fun getConfig(): ILiveConfig {
        return LiveConfigImpl
    }

    override fun getLogger(): ILiveLogger {
        return LiveLoggerImpl
    }

    override fun getNetEngine(): ILiveNetEngine {
        return LiveNetEngine
    }

    override fun getImageEngine(): ILiveImageEngine {
        return LiveImageEngineImpl
    }

    override fun getAbility(): ILiveAbility {
        return LiveAbilityImpl
    }
}
