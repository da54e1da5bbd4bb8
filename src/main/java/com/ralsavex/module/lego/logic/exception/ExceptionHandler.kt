/*
 * Builds JSON exception logs and passes them to one background thread, which reports them. post
 * fills a flat map of common fields and a nested backup map holding caller params and client
 * identifiers, serializes both, and queues the string with what set to 1. The callback created in
 * init sends that string to the logReporter of the current client. A single looper handles the
 * queue, so reports run one at a time in the order they were posted.
 */
package com.ralsavex.module.lego.logic.exception

import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.ralsavex.module.lego.logic.LegoBizProxy
import com.ralsavex.module.lego.logic.constant.LegoConstant
import com.ralsavex.module.lego.logic.utils.DeviceUtils
import com.dortefen.lego.util.StringUtils
import org.json.JSONObject

object ExceptionHandler {

    private val handler: Handler

    init {
        // The thread starts when the object is first accessed, and every later post reuses it.
        val thread = HandlerThread("lego-exception")
        thread.start()
        handler = Handler(thread.looper, object : Handler.Callback {
            override fun handleMessage(msg: Message): Boolean {
                // Only what 1 with a String payload is reported; any other message is consumed and
                // dropped.
                if (msg.what == 1) {
                    (msg.obj as? String)?.let {
                        // The client is looked up at handling time, so if it is null then, the log
                        // is silently lost.
                        LegoBizProxy.getLegoClient()?.logReporter?.report(it)
                    }
                }
                // Returning true marks the message handled, so the Handler's own handleMessage is
                // not called.
                return true
            }
        })
    }

    /** 发送上报log：
     * step1: 调用者捕获异常，并将关键错误信息封装成params
     * step2: 调用该方法上报log
     * step3: 封装全局log信息，主要包括 正常的log信息+全局log信息+错误log信息
     * step4: 将log存入消息队列handler中，由子线程进行log上报
     */
    fun post(actionType: String, params: Map<String, String>?) {
        val map = HashMap<String?, Any?>()
        val backupMap = HashMap<String?, Any?>()
        map.put("pagetype", "legoException")
        map.put("actiontype", actionType)
        // Each field falls back to "" when there is no client or context.
        map.put("version", DeviceUtils.getAppVersionName(LegoBizProxy.getLegoClient()?.context) ?: "")
        map.put("resolution", LegoBizProxy.getLegoClient()?.context?.let { DeviceUtils.getDisplay(it) } ?: "")
        map.put("devid", LegoBizProxy.getLegoClient()?.deviceId ?: "")
        // cookieid copies devid, so the two are always equal.
        map.put("cookieid", map["devid"])
        map.put("timestamp", System.currentTimeMillis().toString())
        map.put("clienttime", map["timestamp"])
        map.put("appid", "RALSAVEX")
        map.put("os", "android")
        map.put("osv", StringUtils.urlEncode(Build.VERSION.RELEASE))
        // Caller params go in first, so the fixed keys written after them win; for example, a
        // param "t"="x" becomes "15".
        params?.let { backupMap.putAll(it) }
        backupMap.put("t", 15.toString())
        LegoBizProxy.getLegoClient()?.productId?.let {
            backupMap.put("lego_productorid", it)
        }
        LegoBizProxy.getLegoClient()?.deviceId?.let {
            backupMap.put("token", it)
        }
        LegoBizProxy.getLegoClient()?.uid?.let {
            backupMap.put(LegoConstant.LegoLog.USER_ID, it)
        }
        map.put("backup", backupMap)
        try {
            // JSONObject turns the nested backupMap into a nested JSON object, and any failure
            // here or in sending is printed, which drops the log.
            val log: String = JSONObject(map.toMap()).toString()
            handler.sendMessage(Message.obtain(handler, 1, log))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}
