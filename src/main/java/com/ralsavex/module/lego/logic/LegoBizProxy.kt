/*
 * Sets up the business-event singleton proxy. init fills a blank directory name and both send URLs
 * with defaults, then either creates the shared client on the first call or updates it on later
 * calls. Each call then ends with LegoTransfer4ApmHelper.transfer().
 */
package com.ralsavex.module.lego.logic

import com.ralsavex.module.lego.logic.utils.LegoTransfer4ApmHelper

object LegoBizProxy : LegoProxy() {

    const val SEND_URL_NORMAL: String = "https://collector.example/v1/coke"

    const val SEND_URL_OPEN_CLIENT: String = "https://collector.example/v1/blood"

    const val LOG_DIR_NAME: String = "lego"

    @JvmStatic
    fun init(builder: LegoBuilder) {
        if (builder.dirName.isNullOrBlank()) {
            builder.setDirName(LOG_DIR_NAME)
        }

        if (builder.sendUrl.isNullOrBlank()) {
            builder.setSendUrl(SEND_URL_NORMAL)
        }
        // Callers can override the open-client URL; only a null or blank value falls back to the default.
        if (builder.sendUrlOpenClient.isNullOrBlank()) {
            builder.setSendUrlOpenClient(SEND_URL_OPEN_CLIENT)
        }
        // Locking on the object keeps two concurrent init calls from each building a separate
        // client.
        synchronized(this) {
            if (getLegoClient() == null) {
                setLegoClient(builder.build())
            } else {
                getLegoClient()?.updateConfig(builder)
            }
        }
        LegoTransfer4ApmHelper.transfer()
    }

}
