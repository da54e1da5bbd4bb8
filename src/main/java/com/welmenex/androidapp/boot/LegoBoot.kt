/*
 * Sets up the two Lego tracking clients, LegoBizProxy and LegoApmProxy, as a boot task for the
 * PRIVACY_GRANTED stage in the main process after CoreBoot. execute stores the debug flag, builds
 * each client from the same channel, uid and report setting, then passes the locally saved OAID.
 * The companion keeps the report flag and forwards later OAID and ZzUid changes to both clients
 * together.
 */
package com.welmenex.androidapp.boot

import com.welmenex.androidapp.utils.ScreenUtils
import com.welmenex.androidapp.utils.UserSession
import com.ralsavex.module.lego.logic.LegoApmProxy
import com.ralsavex.module.lego.logic.LegoBizProxy
import com.ralsavex.module.lego.logic.LegoProxy
import com.ralsavex.welmenex.module.core.boot.CoreBoot
import com.ralsavex.module.core.ModuleConfig
import com.ralsavex.module.core.boot.Boot
import com.ralsavex.module.core.boot.BootDispatcher
import com.ralsavex.module.core.boot.BootProcess
import com.ralsavex.module.core.boot.IBoot
import com.ralsavex.module.core.boot.Stage

/**
 * Lego埋点组件
 */
@Boot(
    stage = Stage.PRIVACY_GRANTED,
    process = BootProcess.MAIN,
    dispatcher = BootDispatcher.MAIN,
    dependencies = [CoreBoot::class],
    name = "Lego组件"
)
class LegoBoot : IBoot {

    override fun execute(config: ModuleConfig) {
        // Must precede the two init calls, because newBuilder reads this flag.
        reportImmediately = config.debug
        LegoBizProxy.init(newBuilder(config))
        LegoApmProxy.init(newBuilder(config))
        // The OAID may have been stored by an earlier launch before this client existed.
        updateOaid(OaidBoot.readLocalOaid())
    }

    /**
     * Called once per client, so each gets its own builder; channel and uid are read at that
     * moment, and later uid changes go through updateZzUid.
     */
    private fun newBuilder(config: ModuleConfig) = LegoProxy.createBuilder(config.application)
        .setChannel(ScreenUtils.getChannel())
        .setUid(UserSession.getZzUid())
        .setReportImmediately(reportImmediately)

    companion object {
        private var reportImmediately = false

        /**
         * 是否每条埋点立即上报
         */
        @JvmStatic
        fun isReportImmediately(): Boolean = reportImmediately

        @JvmStatic
        fun updateOaid(oaid: String?) {
            LegoBizProxy.setDeviceQid(oaid)
            LegoApmProxy.setDeviceQid(oaid)
        }

        @JvmStatic
        fun updateZzUid(zzUid: String?) {
            LegoBizProxy.setUid(zzUid)
            LegoApmProxy.setUid(zzUid)
        }
    }
}
