/*
 * Sets the licence on the TXLiveBase singleton as a boot task for the PRIVACY_GRANTED stage, in
 * the main process on the main dispatcher, after CoreBoot, passing the application with the
 * licence URL and key constants.
 */
package com.welmenex.androidapp.boot

import com.tencent.rtmp.TXLiveBase
import com.ralsavex.welmenex.module.core.boot.CoreBoot
import com.ralsavex.module.core.ModuleConfig
import com.ralsavex.module.core.boot.Boot
import com.ralsavex.module.core.boot.BootDispatcher
import com.ralsavex.module.core.boot.BootProcess
import com.ralsavex.module.core.boot.IBoot
import com.ralsavex.module.core.boot.Stage

/**
 * 腾讯云直播播放器组件
 */
@Boot(
    stage = Stage.PRIVACY_GRANTED,
    process = BootProcess.MAIN,
    dispatcher = BootDispatcher.MAIN,
    dependencies = [CoreBoot::class],
    name = "腾讯直播组件"
)
class TencentLiveBoot : IBoot {

    override fun execute(config: ModuleConfig) {
        TXLiveBase.getInstance().setLicence(config.application, LICENCE_URL, LICENCE_KEY)
    }

    companion object {
        /**
         * The URL and key reach setLicence together as one pair.
         */
        private const val LICENCE_URL = "YOUR_TX_LICENCE_URL"
        private const val LICENCE_KEY = "YOUR_TX_LICENCE_KEY"
    }
}
