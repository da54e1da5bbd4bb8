/*
 * Starts the Sensors Data analytics SDK as a boot task for the PRIVACY_GRANTED stage in the main
 * process, after CoreBoot. execute passes the application and an SAConfigOptions built from
 * SERVER_URL to SensorsDataAPI.startWithConfigOptions.
 */
package com.welmenex.androidapp.boot

import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.ralsavex.welmenex.module.core.boot.CoreBoot
import com.ralsavex.module.core.ModuleConfig
import com.ralsavex.module.core.boot.Boot
import com.ralsavex.module.core.boot.BootDispatcher
import com.ralsavex.module.core.boot.BootProcess
import com.ralsavex.module.core.boot.IBoot
import com.ralsavex.module.core.boot.Stage

/**
 * 神策埋点组件
 */
@Boot(
    stage = Stage.PRIVACY_GRANTED,
    process = BootProcess.MAIN,
    dispatcher = BootDispatcher.MAIN,
    dependencies = [CoreBoot::class],
    name = "神策组件"
)
class SensorsDataBoot : IBoot {

    override fun execute(config: ModuleConfig) {
        SensorsDataAPI.startWithConfigOptions(config.application, SAConfigOptions(SERVER_URL))
    }

    companion object {
        /**
         * Report endpoint for the SDK; as a compile-time constant, changing it needs a new build.
         */
        private const val SERVER_URL = "https://sensors.example/sa?project=default"
    }
}
