/*
 * Bundles the config, logger, ability, image and network providers that LiveSdkMgr.init receives
 * and later returns through its getters.
 */
package com.ralsavex.welmenex.module.live.config

interface ILiveSdkPlugin {
    fun getConfig(): ILiveConfig
    fun getLogger(): ILiveLogger
    fun getAbility(): ILiveAbility
    fun getImageEngine(): ILiveImageEngine
    fun getNetEngine(): ILiveNetEngine
}
