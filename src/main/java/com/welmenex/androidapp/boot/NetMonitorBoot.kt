/*
 * Registers the NetworkMonitor singleton as a boot task for the PRIVACY_GRANTED stage, in the main
 * process on the main dispatcher, after CoreBoot has run; reacting to network changes is left to
 * NetworkMonitor.
 */
package com.welmenex.androidapp.boot

import com.welmenex.androidapp.network.NetworkMonitor
import com.ralsavex.welmenex.module.core.boot.CoreBoot
import com.ralsavex.module.core.ModuleConfig
import com.ralsavex.module.core.boot.Boot
import com.ralsavex.module.core.boot.BootDispatcher
import com.ralsavex.module.core.boot.BootProcess
import com.ralsavex.module.core.boot.IBoot
import com.ralsavex.module.core.boot.Stage

/**
 * 网络状态监听组件：网络恢复时重连长连接并同步配置
 */
@Boot(
    stage = Stage.PRIVACY_GRANTED,
    process = BootProcess.MAIN,
    dispatcher = BootDispatcher.MAIN,
    dependencies = [CoreBoot::class],
    name = "网络监听组件"
)
class NetMonitorBoot : IBoot {

    override fun execute(config: ModuleConfig) {
        NetworkMonitor.getInstance().register()
    }
}
