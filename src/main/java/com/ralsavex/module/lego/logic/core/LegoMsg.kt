/*
 * Builds one action-log record and turns it into a single line of fields joined by the U+0001
 * control character. create cleans up caller input, putting "-" for any null or empty value and
 * for the cookie, city, backup, source and idPool slots. uploadContent then writes those fields in
 * a fixed order together with the constant version, code and IP values. The timestamp is taken
 * each time uploadContent is read, so two reads can give different strings.
 */
package com.ralsavex.module.lego.logic.core

import org.json.JSONObject

/**
 * Description:日志上报的封装
 */
class LegoMsg(
    /**
     * cookie标识,必上传
     */
    private var cookId: String,
    /**
     * uid
     */
    private val userid: String,
    /**
     * city
     */
    private val city: String,
    /**
     * 保留字段
     */
    private val backup: String,
    /**
     * 业务来源
     */
    private val source: String,
    /**
     * 扩展id
     */
    private val idPool: String,
    /**
     * 页面类型标识
     */
    private val pageType: String,
    /**
     * 行为或动作标识
     */
    private val actionType: String,
    /**
     * 分类
     */
    private val cate: String,
    /**
     * 关联的数据
     */
    private val dataPool: String,
    /**
     * 是否为主站的打点
     */
    val isOpenClient: Boolean) {

    /**
     * Field order is fixed: cookId, userid, constant IP, code, version, current time, cate, city,
     * backup, pageType, actionType, source, idPool, dataPool; a reader splitting on the separator
     * depends on these positions.
     */
    val uploadContent: String
        get() {
            return StringBuffer().append(cookId).append(LOG_SPLIT).append(userid)
                .append(LOG_SPLIT).append(CLIENT_IP).append(LOG_SPLIT).append(LOG_CODE)
                .append(LOG_SPLIT).append(LOG_VERSION).append(LOG_SPLIT).append(System.currentTimeMillis())
                .append(LOG_SPLIT).append(cate).append(LOG_SPLIT).append(city)
                .append(LOG_SPLIT).append(backup).append(LOG_SPLIT).append(pageType)
                .append(LOG_SPLIT).append(actionType).append(LOG_SPLIT).append(source)
                .append(LOG_SPLIT).append(idPool).append(LOG_SPLIT).append(dataPool).toString()
        }

    companion object {
        fun create(uid: String, pageType: String, actionType: String, cate: String?, dataPool: Map<String, String>,
                   isOpenClient: Boolean
        ): LegoMsg {
            val uid = parseString(uid)
            val pageType = parseString(pageType)
            val actionType = parseString(actionType)
            val cate = parseString(cate)
            // An empty map becomes "-" rather than "{}"; a map such as mapOf("a" to "1") becomes
            // {"a":"1"}.
            val dataPool = parseString(if (dataPool.isEmpty()) "" else JSONObject(dataPool).toString())
            return LegoMsg("-", uid, "-", "-", "-", "-", pageType, actionType, cate, dataPool, isOpenClient)
        }

        private fun parseString(s: String?): String {
            // Null and empty input both become "-", so no field in the line is ever blank.
            return if (s.isNullOrEmpty()) "-" else s
        }

        private const val LOG_SPLIT = "\u0001"

        /**
         * 版本号
         */
        private const val LOG_VERSION = "v1.0.2"

        /**
         * lego各项
         */
        private const val LOG_CODE = "2,7_lego"

        /**
         * IP
         */
        private const val CLIENT_IP = "58IPv4ht"
    }
}
