/*
 * Initialises the WeChatApiManager singleton with the application as a boot task for the
 * PRIVACY_GRANTED stage, in the main process on the main dispatcher, once CoreBoot has run.
 */
package com.welmenex.androidapp.boot

import com.welmenex.androidapp.wxapi.WeChatApiManager
import com.ralsavex.welmenex.module.core.boot.CoreBoot
import com.ralsavex.module.core.ModuleConfig
import com.ralsavex.module.core.boot.Boot
import com.ralsavex.module.core.boot.BootDispatcher
import com.ralsavex.module.core.boot.BootProcess
import com.ralsavex.module.core.boot.IBoot
import com.ralsavex.module.core.boot.Stage

/**
 * 微信SDK组件
 */
@Boot(
    stage = Stage.PRIVACY_GRANTED,
    process = BootProcess.MAIN,
    dispatcher = BootDispatcher.MAIN,
    dependencies = [CoreBoot::class],
    name = "微信组件"
)
class WeChatBoot : IBoot {

    override fun execute(config: ModuleConfig) {
        WeChatApiManager.getInstance().init(config.application)
    }
}
