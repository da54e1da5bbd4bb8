/*
 * Appends each message's trimmed text, URL-encoded, as one line to openclient.txt or marking.txt
 * under the client's log root. It then records that logs exist for the message's mark and, when
 * the network is up, asks the client to send if the upload state is over time, immediate reporting
 * is on, or the immediate-report window is still open.
 */
package com.ralsavex.module.lego.logic.core

import android.text.TextUtils
import com.ralsavex.module.lego.logic.constant.LegoConstant.LegoLog
import com.ralsavex.module.lego.logic.log.LogTagFactory
import com.ralsavex.module.lego.logic.utils.FileUtils
import com.ralsavex.module.lego.logic.utils.NetUtils
import java.io.File
import java.net.URLEncoder

/**
 * 功能：将 LegoMsg 写入到本地文件
 */
internal class LegoWriter(private val legoClient: LegoClient) {
    private val tag = LogTagFactory.getTag(LegoWriter::class.java)

    /**
     * True only while the end timestamp is positive and in the future: an end 1000 ms ahead gives
     * true, 0 or a past time gives false.
     */
    private fun withInAuthTime(): Boolean {
        return legoClient.reportImmediatelyEndTimestamp > 0 && (legoClient.reportImmediatelyEndTimestamp - System.currentTimeMillis()) > 0
    }

    private fun writeLogToFile(content:String, isOpenClient:Boolean) {
        // Empty text writes nothing; write errors are only logged, so write still updates state
        // and may trigger a send.
        if (!TextUtils.isEmpty(content)) {
            try {
                val cacheDir = legoClient.logRootDir
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs()
                    legoClient.logger.debug(tag, "@W@ writeLogToFile logDir mkdirs")
                }

                val legoLogFile = if (isOpenClient) File(cacheDir, "openclient.txt") else File(cacheDir, "marking.txt")
                // Encoding turns CR and LF into %0D and %0A, so each message stays on one line
                // before the CRLF separator.
                val encodedContent = URLEncoder.encode(content, "utf-8");
                FileUtils.saveContentToFile(legoLogFile, encodedContent + "\r\n")
                legoClient.logger.info(tag, "@W@ writeLegoLog content** $content")
            } catch (e:Throwable) {
                legoClient.logger.error(e, tag, "@W@ writeLogToFile Error")
            }
        }
    }

    fun write(legoMsg:LegoMsg?) {
        if (legoMsg == null) {
            return
        }
        // The have-log flag below is saved even if the trimmed text was empty and nothing was
        // written.
        writeLogToFile(legoMsg.uploadContent.trim(), legoMsg.isOpenClient)
        val appContext = legoClient.context
        val confWifiUploadAllow = NetUtils.isConnect(appContext)
        // log mark: 1 for open-client logs, 2 for marking logs
        val logMark = if (legoMsg.isOpenClient) 1 else 2
        legoClient.uploadState.saveHaveLog(appContext, true, logMark)
        // Without a network the log stays on disk for a later send.
        if (!confWifiUploadAllow) {
            return
        }
        val sendAllowed = legoClient.uploadState.isOverTime(appContext) || legoClient.reportImmediately || withInAuthTime();
        if (!sendAllowed) {
            return
        }
        legoClient.triggerSend(LegoLog.SOURCE_WRITE_LOG)

    }
}
