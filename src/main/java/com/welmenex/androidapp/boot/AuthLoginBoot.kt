/*
 * Declares a startup step for the main process, depending on CoreBoot, that starts the login SDK
 * through LoginManager.
 */
package com.welmenex.androidapp.boot

import com.welmenex.androidapp.module.login.LoginManager
import com.ralsavex.welmenex.module.core.boot.CoreBoot
import com.ralsavex.module.core.ModuleConfig
import com.ralsavex.module.core.boot.Boot
import com.ralsavex.module.core.boot.BootDispatcher
import com.ralsavex.module.core.boot.BootProcess
import com.ralsavex.module.core.boot.IBoot
import com.ralsavex.module.core.boot.Stage

/**
 * 手机号认证登录组件。
 */
@Boot(
    stage = Stage.PRIVACY_GRANTED,
    process = BootProcess.MAIN,
    dependencies = [CoreBoot::class],
    dispatcher = BootDispatcher.MAIN,
    name = "手机号认证登录组件"
)
class AuthLoginBoot : IBoot {

    /**
     * Called by the boot framework; this step reads nothing from config and only delegates to
     * LoginManager.
     */
    override fun execute(config: ModuleConfig) {
        LoginManager.getInstance().initSdk()
    }

}
