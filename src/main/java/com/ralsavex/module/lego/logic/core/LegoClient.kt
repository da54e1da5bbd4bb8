package com.ralsavex.module.lego.logic.core

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import com.ralsavex.module.lego.logic.LegoBuilder
import com.ralsavex.module.lego.logic.constant.LegoConstant.LegoLog
import com.ralsavex.module.lego.logic.interfaces.ILegoLogInterceptor
import com.ralsavex.module.lego.logic.interfaces.ILegoLogListener
import com.ralsavex.module.lego.logic.interfaces.ILegoParamChangeListener
import com.ralsavex.module.lego.logic.interfaces.ILegoSendCallback
import com.ralsavex.module.lego.logic.log.LogTagFactory
import com.ralsavex.module.lego.logic.logger.Logger
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * One logging channel: reads its config from the builder, writes log lines with LegoWriter into
 * its own directory and uploads them with two LegoSenders, all on one handler thread.
 */
class LegoClient internal constructor(private var builder: LegoBuilder) {
    private val tag = LogTagFactory.getTag(LegoClient::class.java)

    val context: Context get() = builder.appContext
    val appId: String get() = builder.appId ?: ""
    val productId: String get() = builder.productId ?: ""
    val channel: String get() = builder.channel ?: ""
    val uid: String? get() = builder.uid
    val deviceId: String? get() = builder.deviceId
    val deviceQId: String get() = builder.deviceQId ?: ""
    val latitude: Double get() = builder.latitude ?: 0.0
    val longitude: Double get() = builder.longitude ?: 0.0
    val removeRequestLatLon: Boolean get() = builder.isRemoveRequestLatLon
    val usePrivacyInfo: Boolean get() = builder.isUsePrivacyInfo
    val reportImmediately: Boolean get() = builder.reportImmediately
    val reportImmediatelyEndTimestamp: Long get() = builder.reportImmediatelyEndTimestamp

    /**
     * The directory name of the first builder; a later config keeps this directory and prefs.
     */
    private val uniqueId: String = builder.dirName!!
    val logRootDir = File(builder.appContext.cacheDir, uniqueId)
    val prefs = LegoKVCache("lego_$uniqueId")
    val logger = Logger(builder.isLogEnable)
    val uploadState = LegoLogHelper(this)
    val handler = HandlerThread("lego-$uniqueId").let { it.start(); Handler(it.looper) }
    internal val fileUploader = LegoFileUploader()
    internal val logReporter = LogReporter()

    private val writer = LegoWriter(this)
    private val headerProvider = NetworkHeaderProvider(this)
    // Same marks as LegoWriter: 2 for marking logs, 1 for open-client logs.
    private val markingSender = LegoSender(this, logger, LegoLog.LEGO_NORMAL_FILE, LegoLog.LEGO_NORMAL_DIR,
        LegoLog.LEGO_NORMAL_ZIP, 2, headerProvider, object : LegoSender.ISendUrlProvider {
            override fun getSendUrl() = builder.sendUrl ?: ""
        })
    private val openClientSender = LegoSender(this, logger, LegoLog.LEGO_OEPNCLIENT_FILE, LegoLog.LEGO_OEPNCLIENT_DIR,
        LegoLog.LEGO_OEPNCLIENT_ZIP, 1, headerProvider, object : LegoSender.ISendUrlProvider {
            override fun getSendUrl() = builder.sendUrlOpenClient ?: ""
        })

    private val logListeners = CopyOnWriteArrayList<ILegoLogListener>()
    private val paramChangeListeners = CopyOnWriteArrayList<ILegoParamChangeListener>()
    private val commonTraceParams = ConcurrentHashMap<String, String>()
    @Volatile
    private var logInterceptor: ILegoLogInterceptor? = null
    @Volatile
    private var transformInterceptor: ILegoLogInterceptor? = null

    /**
     * Takes the config of a new builder, as a later init of the same facade does.
     */
    fun updateConfig(builder: LegoBuilder) {
        this.builder = builder
        logger.enabled = builder.isLogEnable
    }

    fun setLogInterceptor(interceptor: ILegoLogInterceptor?) {
        logInterceptor = interceptor
    }

    fun setTransformInterceptor(interceptor: ILegoLogInterceptor?) {
        transformInterceptor = interceptor
    }

    fun setDeviceId(deviceId: String?) {
        builder.deviceId = deviceId
    }

    fun setDeviceQId(deviceQId: String?) {
        builder.deviceQId = deviceQId
    }

    fun setLocation(latitude: Double?, longitude: Double?) {
        builder.latitude = latitude
        builder.longitude = longitude
    }

    fun setUid(uid: String?) {
        builder.uid = uid
    }

    fun getReportInterval(): Long = builder.reportInterval

    fun setReportInterval(reportInterval: Long) {
        builder.reportInterval = reportInterval
    }

    fun addLogListener(listener: ILegoLogListener?) {
        listener?.let { logListeners.addIfAbsent(it) }
    }

    fun removeLogListener(listener: ILegoLogListener?) {
        logListeners.remove(listener)
    }

    fun addParamChangeListener(listener: ILegoParamChangeListener?) {
        listener?.let { paramChangeListeners.addIfAbsent(it) }
    }

    fun removeParamChangeListener(listener: ILegoParamChangeListener?) {
        paramChangeListeners.remove(listener)
    }

    /**
     * The param goes into every later log line; listeners hear of it only when its value changes.
     * A null value is kept as "".
     */
    fun appendCommonTraceParam(traceKey: String?, traceParams: String?) {
        if (traceKey.isNullOrEmpty()) return
        val value = traceParams ?: ""
        if (commonTraceParams.put(traceKey, value) != value) {
            paramChangeListeners.forEach { it.onParamChange(traceKey, value) }
        }
    }

    fun write(pageType: String?, actionType: String?) = logAction(pageType, actionType, null, null)

    fun write(pageType: String?, actionType: String?, cate: String?, params: Map<String?, String?>?) =
        logAction(pageType, actionType, cate, params)

    fun writeWithParams(pageType: String?, actionType: String?, params: Map<String?, String?>?) =
        logAction(pageType, actionType, null, params)

    /**
     * A log needs a page type and an action type. Its data is copied at once, then interceptors,
     * listeners and the writer run on the client thread.
     */
    fun logAction(pageType: String?, actionType: String?, cate: String?, params: Map<out String?, String?>?) {
        if (pageType.isNullOrEmpty() || actionType.isNullOrEmpty()) return
        // Common params first, so a param of the log itself wins on the same key.
        val data = HashMap<String, String>(commonTraceParams)
        params?.forEach { (key, value) -> if (key != null) data[key] = value ?: "" }
        handler.post {
            // The transform interceptor may change data in place; true from either drops the log.
            if (transformInterceptor?.intercept(context, pageType, actionType, cate, data) == true ||
                logInterceptor?.intercept(context, pageType, actionType, cate, data) == true
            ) return@post
            logListeners.forEach { it.callback(pageType, actionType, cate, data) }
            writer.write(LegoMsg.create(uid ?: "", pageType, actionType, cate, data, false))
        }
    }

    /**
     * Uploads what both log files hold; the callback gets the result of the marking logs.
     */
    fun send(callback: ILegoSendCallback? = null) {
        handler.post {
            markingSender.send(callback)
            openClientSender.send()
        }
    }

    /**
     * @param source who asked for the upload, one of the SOURCE_ values of LegoConstant.LegoLog
     */
    fun triggerSend(source: Int) {
        logger.debug(tag, "triggerSend source=%s", source)
        send()
    }

    /**
     * Sends the records of ExceptionHandler as log lines of this client, if the builder asked for
     * exceptions to be uploaded.
     */
    internal inner class LogReporter {
        fun report(log: String) {
            if (builder.uploadException) logAction("legoException", "report", null, mapOf("log" to log))
        }
    }

    init {
        clients.add(this)
        // Logs left by an earlier run go out at start.
        if (uploadState.isHaveLog(context)) triggerSend(LegoLog.SOURCE_INIT)
    }

    companion object {
        private val clients = CopyOnWriteArrayList<LegoClient>()

        fun getAllClients(): List<LegoClient> = clients

        fun getClient(uniqueId: String?): LegoClient? = clients.firstOrNull { it.uniqueId == uniqueId }
    }
}
