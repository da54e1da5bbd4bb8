package com.ralsavex.module.lego.logic.utils

import com.ralsavex.module.lego.logic.LegoApmProxy
import com.ralsavex.module.lego.logic.LegoBizProxy

object LegoTransfer4ApmHelper {

    /**
     * Hands the ids of the biz client to the APM client, so both report the same user and
     * device. Does nothing until both clients exist.
     */
    fun transfer() {
        val biz = LegoBizProxy.getLegoClient() ?: return
        LegoApmProxy.getLegoClient() ?: return
        LegoApmProxy.setUid(biz.uid)
        LegoApmProxy.setDeviceId(biz.deviceId)
        LegoApmProxy.setDeviceQid(biz.deviceQId)
    }
}
