/*
 * Listens for connectivity broadcasts and reacts only when the active network reports that it is
 * connected. On that event, every registered client is asked to send, tagged with the
 * network-recover source. Broadcasts that report a loss of connection, or have any other action,
 * do nothing.
 */
package com.ralsavex.module.lego.logic.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.text.TextUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.ralsavex.module.lego.logic.constant.LegoConstant.LegoLog
import com.ralsavex.module.lego.logic.log.LogTagFactory

class LegoReceiver : BroadcastReceiver() {

    private val tag = LogTagFactory.getTag(LegoReceiver::class.java)

    private fun connectiveChanged(context: Context) {
        // If the service is missing or of another type, the safe cast gives null, so connected is
        // false and nothing is sent.
        val systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE)
        try {
            val manager = systemService as? ConnectivityManager
            // A null active network counts as not connected.
            val connected = manager?.activeNetworkInfo?.isConnected == true
            if (connected) {
                LegoClient.getAllClients().forEach {
                    it.triggerSend(LegoLog.SOURSE_NETWORK_RECOVER)
                }
            }
        } catch (e: Throwable) {
            // failures while checking connectivity are ignored
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        // A null intent or a null action ends the handling at once.
        val action = intent?.action ?: return
        if (TextUtils.isEmpty(action)) return
        if (ConnectivityManager.CONNECTIVITY_ACTION == action) {
            connectiveChanged(context)
        }
    }

}
