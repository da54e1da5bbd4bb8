/*
 * Starts the JPush SDK as a boot task declared for the PRIVACY_GRANTED stage, the main process and
 * the main dispatcher, with CoreBoot as dependency. execute grants JCollectionAuth consent for the
 * application, then calls JPushInterface.init.
 */
package com.welmenex.androidapp.boot

import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.ralsavex.welmenex.module.core.boot.CoreBoot
import com.ralsavex.module.core.ModuleConfig
import com.ralsavex.module.core.boot.Boot
import com.ralsavex.module.core.boot.BootDispatcher
import com.ralsavex.module.core.boot.BootProcess
import com.ralsavex.module.core.boot.IBoot
import com.ralsavex.module.core.boot.Stage

/**
 * 极光推送组件；隐私同意前自动初始化已被 AppInitializer 关闭
 */
@Boot(
    stage = Stage.PRIVACY_GRANTED,
    process = BootProcess.MAIN,
    dispatcher = BootDispatcher.MAIN,
    dependencies = [CoreBoot::class],
    name = "极光推送组件"
)
class JPushBoot : IBoot {

    override fun execute(config: ModuleConfig) {
        // Comes before init so the SDK starts with consent already set.
        JCollectionAuth.setAuth(config.application, true)
        JPushInterface.init(config.application)
    }
}
