/*
 * Runs each start request on one background thread, one at a time in arrival order. onCreate
 * starts a HandlerThread and binds a handler to its looper. onStartCommand forwards to onStart,
 * which wraps the intent and start id in a message for that handler. The handler then passes each
 * intent to the subclass's onHandleIntent. The redelivery flag only changes the value
 * onStartCommand returns.
 */
package com.ralsavex.module.lego.logic.core

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

@Suppress("DEPRECATION")
abstract class BaseService(protected val mName: String) : Service() {

    @Volatile
    private var mServiceLooper: Looper? = null
    @Volatile
    private var mServiceHandler: ServiceHandler? = null

    /**
     * Read on every onStartCommand, so a change affects only later start requests.
     */
    private var mRedelivery: Boolean = false

    /**
     * The looper!! here relies on onCreate having set the looper before the handler is built.
     */
    private inner class ServiceHandler(looper: Looper?) : Handler(looper!!) {
        override fun handleMessage(msg: Message) {
            // obj always holds the Intent that onStart put there.
            onHandleIntent(msg.obj as Intent)
        }
    }

    fun setIntentRedelivery(enabled: Boolean) {
        mRedelivery = enabled
    }

    override fun onCreate() {
        super.onCreate()
        // The thread name includes mName, so each subclass's worker thread can be told apart.
        val thread = HandlerThread("Service[$mName]")
        thread.start()

        mServiceLooper = thread.looper
        mServiceHandler = ServiceHandler(mServiceLooper)
    }

    override fun onDestroy() {
        // Quitting the looper ends the worker thread and drops any queued intents that have not
        // yet been handled.
        mServiceLooper!!.quit()
    }

    @Deprecated("Deprecated in Java")
    override fun onStart(intent: Intent, startId: Int) {
        PushAutoTrackHelper.onServiceStart(this, intent, startId)
        // Android calls onCreate before any start, so the handler is set here. obtainMessage takes
        // a message from the shared pool.
        val msg = mServiceHandler!!.obtainMessage()
        msg.arg1 = startId
        msg.obj = intent
        mServiceHandler!!.sendMessage(msg)
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        onStart(intent, startId)
        // START_REDELIVER_INTENT asks the system to restart the service and resend the last intent
        // if the process is killed. START_NOT_STICKY lets it stay stopped.
        return if (mRedelivery) START_REDELIVER_INTENT else START_NOT_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    // Runs on the service's background handler thread.
    protected abstract fun onHandleIntent(intent: Intent)

}
