/*
 * Collects callbacks for a log upload, moves the live log file into a directory of timestamped
 * files, zips that directory and uploads the zip through the client's file uploader. send queues
 * the caller's callback in pendingRequests and, unless an upload is already running or the URL or
 * network is missing, moves every pending callback into sendingRequests before calling
 * sendInternal. The upload result is handled on legoClient.handler, which clears isSending,
 * updates the client's upload state, notifies and empties sendingRequests, and asks the client to
 * send again if callbacks were queued meanwhile.
 */
package com.ralsavex.module.lego.logic.core

import android.content.Context
import com.ralsavex.module.lego.logic.constant.LegoConstant.LegoLog
import com.ralsavex.module.lego.logic.exception.ExceptionHandler
import com.ralsavex.module.lego.logic.interfaces.ILegoSendCallback
import com.ralsavex.module.lego.logic.log.LogTagFactory
import com.ralsavex.module.lego.logic.logger.Logger
import com.ralsavex.module.lego.logic.utils.FileUtils
import com.ralsavex.module.lego.logic.utils.NetUtils
import com.ralsavex.module.lego.logic.utils.ZipUtils
import java.io.File

/**
 * 功能：承载文件发送动作（zip、http）
 */
internal class LegoSender(
    private val legoClient: LegoClient,
    private val logger: Logger,
    private val logFileName: String,
    private val logDirName: String,
    private val logZipName: String,
    private val logMark: Int,
    private val networkHeaderProvider: NetworkHeaderProvider,
    private val sendUrlProvider: ISendUrlProvider
) {
    /**
     * The suffix is the log file name up to its first dot, so "marking.txt" gives a tag ending in
     * "_marking".
     */
    private val tag = "${LogTagFactory.getTag(LegoSender::class.java)}_${logFileName.split(".")[0]}"
    /**
     * Set only just before the upload starts and cleared in the posted result handler; while it is
     * true, send only queues callbacks.
     */
    private var isSending = false
    /**
     * Callbacks that arrived through send but do not belong to an upload yet; the list is created
     * on first access.
     */
    private var _pendingRequests: MutableList<ILegoSendCallback>? = null
    private val pendingRequests:MutableList<ILegoSendCallback> get() {
        var result = _pendingRequests
        if (result == null) {
            result = mutableListOf<ILegoSendCallback>()
            _pendingRequests = result
        }
        return result
    }
    /**
     * Callbacks of the upload in progress, each notified once when it finishes, fails or turns out
     * to have nothing to send.
     */
    private var _sendingRequests: MutableList<ILegoSendCallback>? = null
    private val sendingRequests:MutableList<ILegoSendCallback> get() {
        var result = _sendingRequests
        if (result == null) {
            result = mutableListOf<ILegoSendCallback>()
            _sendingRequests = result
        }
        return result
    }

    /**
     * Every callback gets the same result, then the list is emptied so no callback is notified
     * twice.
     */
    private fun dispatchCallbackAndClear(
        callbacks: MutableList<ILegoSendCallback>,
        success: Boolean,
        message: String
    ) {
        logger.debug(tag, "@s@ dispatchCallbackAndClear success=${success}, message=${message}")
        callbacks.forEach {
            it.onResult(success, message)
        }
        callbacks.clear()
    }

    /**
     * Renaming to the current millis moves the live file aside so new writes start a fresh file,
     * while files kept from earlier failed uploads stay in the directory and are zipped again.
     */
    private fun moveFileToMarkingDir(legoLogFile:File, legoLogDir:File) {
        FileUtils.createDir(legoLogDir)
        if (!legoLogFile.exists()) {
            logger.debug(tag, "@s@ sendLegoLog no LogSourceFile")
        } else {
            val newFile = File(legoLogDir, "${System.currentTimeMillis()}.txt")
            legoLogFile.renameTo(newFile)
            logger.debug(tag, "@s@ sendLegoLog file $legoLogFile rename to $newFile")
        }
    }

    private fun sendInternal(context: Context, logFile:File, logDir:File, logZip:File, sendUrl:String) {
        logger.debug(tag, "@s@ sendLegoLog logFile=${logFile.name}, logDir=${logDir.name}, zipDir=${logZip.name}, sendingRequestSize=${sendingRequests.size}")
        moveFileToMarkingDir(logFile, logDir)
        // Nothing to send, neither a new file nor leftovers: the mark is recorded as having no log
        // and callbacks get success.
        if (FileUtils.isEmptyDirectory(logDir)) {
            legoClient.uploadState.saveHaveLog(context, false, logMark)
            dispatchCallbackAndClear(sendingRequests, true, "无可上传日志")
            return
        }
        try {
            // The old zip is removed first so the archive holds only the current directory; any
            // throwable while zipping fails the sending callbacks and is reported to
            // ExceptionHandler.
            logZip.delete()
            ZipUtils.compressDirectory(logDir, logZip)
        } catch (e:Throwable) {
            logger.error(e, tag, "@s@ sendLegoLog zip file error")
            dispatchCallbackAndClear(sendingRequests, false, "日志压缩失败")
            ExceptionHandler.post("senderZipFail", mapOf("exception" to "$e"))
            return
        }

        if (logger.isDebugEnabled()) {
            val srcCount = logDir.list()?.size ?: 0
            logger.debug(tag, "@s@ sendLegoLog srcCount=%s srcLength=%s zipLength=%s compressRate=%s", srcCount, logDir.length(), logZip.length(), logZip.length() * 1.0f / logDir.length())
        }
        // From here on, send calls only queue their callbacks until the result handler clears this
        // flag.
        isSending = true
        val map = networkHeaderProvider.getHeaders(legoClient)
        legoClient.fileUploader.upload(sendUrl, "logfile", logZip, null, map, object : ILegoSendCallback {
            override fun onResult(success: Boolean, response: String) {
                // Results are handled on the client's handler, so state and list changes happen on
                // that thread.
                legoClient.handler.post {
                    isSending = false
                    if (success) {
                        // Delete failures become null and are only logged; they do not change the
                        // success result.
                        val logZipDelete = kotlin.runCatching {
                            logZip.delete()
                        }.getOrNull()
                        val logDirDelete = kotlin.runCatching {
                            logDir.deleteRecursively()
                        }.getOrNull()
                        logger.debug(tag, "@s@ sendLegoLog zip send successful, response=$response, logZipDelete=$logZipDelete, logDirDelete=$logDirDelete")
                        legoClient.uploadState.saveHaveLog(context, false, logMark)
                        legoClient.uploadState.saveSendTime(context)
                        dispatchCallbackAndClear(sendingRequests, true, "上传成功")
                    } else {
                        // On failure only the zip is removed; logDir keeps its files so the next
                        // send zips and uploads them again.
                        legoClient.uploadState.saveHaveLog(context, true, logMark)
                        val logFileDelete = kotlin.runCatching {
                            logZip.delete()
                        }.getOrNull()
                        logger.debug(tag, "@s@ sendLegoLog failed, response=$response, logZipDelete=$logFileDelete")
                        dispatchCallbackAndClear(sendingRequests, false, "上传失败: $response")
                    }
                    // requests queued while this upload was running trigger another send
                    if (pendingRequests.isNotEmpty()) {
                        legoClient.triggerSend(LegoLog.SOURCE_SEND_LOG_AFTER)
                    }
                }
            }
        })
    }

    /**
     * The callback is queued before any check, so during a running upload it waits for the next
     * round; an empty URL or no network fails every pending callback, including earlier queued
     * ones.
     */
    fun send(callback: ILegoSendCallback? = null) {
        val sendUrl = sendUrlProvider.getSendUrl()
        val context = legoClient.context
        val waitingCallbackList = pendingRequests
        if (callback != null) {
            waitingCallbackList.add(callback)
        }
        if (isSending) {
            logger.debug(tag, "@s@ sendLegoLog is sending, just return")
            return
        }
        if (sendUrl.isEmpty()) {
            dispatchCallbackAndClear(waitingCallbackList, false, "sendUrl为空")
            return
        }
        if (!NetUtils.isConnect(context)) {
            dispatchCallbackAndClear(waitingCallbackList, false, "网络不可用")
            return
        }
        logger.debug(tag, "@s@ sendLegoLog pendingRequestSize=${waitingCallbackList.size}")
        // Moving the pending callbacks into the sending list lets callbacks added during this
        // upload wait in pending for the follow-up send.
        sendingRequests.addAll(waitingCallbackList)
        waitingCallbackList.clear()
        // All three paths sit under the client's log root, named by the constructor arguments.
        val cacheDir = legoClient.logRootDir
        val logFile = File(cacheDir, logFileName)
        val logDir = File(cacheDir, logDirName)
        val logZip = File(cacheDir, logZipName)
        sendInternal(context, logFile, logDir, logZip, sendUrl)
    }

    /**
     * The URL is read again on every send, so it may change between uploads.
     */
    interface ISendUrlProvider {
        fun getSendUrl():String
    }
}
