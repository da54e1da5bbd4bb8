package com.ralsavex.module.lego.logic.core

import android.content.Context
import com.ralsavex.module.lego.logic.constant.LegoConstant.LegoLog
import com.ralsavex.module.lego.logic.log.LogTagFactory

/**
 * Description:日志打点的辅助类
 *
 */
class LegoLogHelper(private val client: LegoClient) {
    private val tag = LogTagFactory.getTag(LegoLogHelper::class.java)

    /**
     * 获取是否日志上报的标记
     *
     * @param mark MARK_OPEN_CLIENT_HAS 或者 MARK_CLIENT_HAS
     */
    private fun hasLogMark(context: Context, mark: Int): Boolean {
        val old = client.prefs.getInt(context, "actionlog_haslog")
        // True only when every bit in mark is set; a mark of 0 always gives true.
        return (old and mark) == mark
    }

    /**
     * 获取最后一次日志上报的时间
     */
    fun getSendTime(context: Context): Long {
        return client.prefs.getLong(context, "actionlog_sendlog_time")
    }

    /**
     * 是否存在打开大分类的日志
     *
     * @return T存在 F不存在
     */
    fun isHaveComLog(context: Context): Boolean {
        return hasLogMark(context, MARK_OPEN_CLIENT_HAS)
    }

    /**
     * 判断是否 存在日志
     *
     * @return T存在 F不存在
     */
    fun isHaveLog(context: Context): Boolean {
        // True when any flag bit is set, regardless of which mark set it.
        return client.prefs.getInt(context, "actionlog_haslog") > 0
    }

    /**
     * 是否存在打开子平台的日志
     *
     * @return T存在 F不存在
     */
    fun isHaveOpenLog(context: Context): Boolean {
        return hasLogMark(context, MARK_CLIENT_HAS)
    }

    /**
     * 是否超过设定的发送时间间隔(定时触发) 若没设置上报时间间隔, 或者 设置的时间单位非法(<=0),则用默认时间(两分钟)
     *
     * @return 是否超过设定的发送时间间隔
     */
    fun isOverTime(context: Context): Boolean {
        // A non-positive interval falls back to 120000 ms, two minutes; for example, an interval
        // of 0 means a send is due once 120001 ms have passed.
        val finalTimeInterval =
            if (client.getReportInterval() <= 0)
                LegoLog.LOG_ALARM_INTERVAL else client.getReportInterval()
        //获取最新一次发送该日志的时间
        val lastSendTime = getSendTime(context)
        // With no stored send time, lastSendTime reads as whatever the prefs default is; if that
        // is 0, the first check is over time.
        val isOver = System.currentTimeMillis() - lastSendTime > finalTimeInterval
        client.logger.info(tag, "isOverTime=$isOver, lastSendTime=$lastSendTime interval=$finalTimeInterval")
        return isOver
    }

    /**
     * Only the bits in mark change and all other flags keep their value; for example, old = 3,
     * mark = 1, isHas = false stores 2.
     */
    fun saveHaveLog(context: Context, isHas: Boolean, mark: Int) {
        //获取原来的标记
        val old = client.prefs.getInt(context, "actionlog_haslog")
        //标志原来的相应位 只保留另外的标志
        val otherBits = old and mark.inv()
        //再次保存的时候 如果传入为true, 则设置此位为true 如果传入为false, 则对此位置为false
        client.prefs.putInt(context, "actionlog_haslog", (if (isHas) mark else 0) or otherBits)
    }

    /**
     * 更新最后一次发送日志信息的时间
     */
    fun saveSendTime(context: Context) {
        client.prefs.putLong(context, "actionlog_sendlog_time", System.currentTimeMillis())
    }

    companion object {
        /**
         * 用来标记是否上传过主站日志
         */
        const val MARK_CLIENT_HAS = 1 shl 0
        /**
         * Each mark must be a distinct single bit so that saveHaveLog and hasLogMark can set and
         * test flags on their own.
         */
        const val MARK_OPEN_CLIENT_HAS = 1 shl 1
        private const val MARK_CLIENT_NULL = 0
    }
}
