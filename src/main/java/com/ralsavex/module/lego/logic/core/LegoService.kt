/*
 * Handles queued intents on the background thread of the base service. It reads an int action code
 * from the extras. For an action-log write, it rebuilds the log fields from the extras and hands
 * them to the client with the matching unique id. Missing extras, other codes, an unknown client
 * and any thrown error all end without effect.
 */
package com.ralsavex.module.lego.logic.core

import android.content.Intent
import com.ralsavex.module.lego.logic.constant.LegoConstant
import com.ralsavex.module.lego.logic.log.LogTagFactory
import java.util.HashMap

@Suppress("DEPRECATION")
class LegoService : BaseService("LegoService") {
    private val tag = LogTagFactory.getTag(LegoService::class.java)

    override fun onHandleIntent(intent: Intent) {
        try {
            val bundle = intent.extras ?: return
            // A missing key yields -1.
            val actionName = bundle.getInt("action_name", -1)
            when (actionName) {
                // forwards an action log to the client with the given unique id
                LegoConstant.LegoLog.ACTIONLOG_WRITE_BUNDLE -> {
                    val clientUniqueId =
                        bundle.getString("lego_client_unique_id")
                    val pagetype = bundle.getString("actionlog_pagetype")
                    val actiontype = bundle.getString("actionlog_actiontype")
                    val cateId = bundle.getString("lego_cateid")
                    // The safe cast gives null when the extra is absent or is not a HashMap. The
                    // generic types are not checked.
                    val dataMap = bundle.getSerializable(
                        "actionlog_datapool"
                    ) as? HashMap<String, String>
                    // If no client matches the id, or the id is null, the log is dropped.
                    val client = LegoClient.getClient(clientUniqueId)
                    client?.logAction(pagetype, actiontype, cateId, dataMap)
                }
            }
        } catch (e: Throwable) {
        }
    }

}
