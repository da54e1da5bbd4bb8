/*
 * Declares a boot task through the @Boot annotation for stage PRIVACY_GRANTED on the MAIN
 * dispatcher with process BootProcess.ALL; execute has an empty body, so running it does nothing.
 */
package com.ralsavex.welmenex.module.core.boot

import com.ralsavex.module.core.ModuleConfig
import com.ralsavex.module.core.boot.Boot
import com.ralsavex.module.core.boot.BootDispatcher
import com.ralsavex.module.core.boot.BootProcess
import com.ralsavex.module.core.boot.IBoot
import com.ralsavex.module.core.boot.Stage

/**
 * Core启动注册
 */
@Boot(
        process = BootProcess.ALL,
        name = "Core组件",
        stage = Stage.PRIVACY_GRANTED,
        dispatcher = BootDispatcher.MAIN
)
class CoreBoot : IBoot {

    override fun execute(config: ModuleConfig) {
    }

}
