/*
 * Holds compile-time keys and values shared by the logging module: string keys that name log
 * fields, folders and file names, plus integer source codes and a send interval. Two action-log
 * keys sit at the top level, and the rest are nested in LegoLog. Each const val is inlined where
 * it is used, so a changed value only takes effect once callers are recompiled, and data already
 * keyed by an old string is not matched by the new one.
 */
package com.ralsavex.module.lego.logic.constant

object LegoConstant {

    /**
     * Top-level key, referenced as LegoConstant.ACTIONLOG_HAS_LOG rather than through LegoLog.
     */
    const val ACTIONLOG_HAS_LOG = "actionlog_haslog"
    const val ACTIONLOG_SEND_LOG_TIME = "actionlog_sendlog_time"

    /**
     * Nested keys are referenced as LegoConstant.LegoLog.X, as ExceptionHandler does for USER_ID.
     */
    object LegoLog {
        /**
         * 日志字段--目录
         */
        const val DATA_DIR = "lego_data_dir"

        /**日志字段-- 标记
         */
        const val FLAG = "f"





        /**
         * ExceptionHandler writes its own resolution under the literal "resolution", not this key,
         * so changing this value does not affect exception logs.
         */
        const val RESOLUTION = "lego_resolution"

        /**
         * Exception logs use the bare key "clienttime" instead of this one.
         */
        const val TIME = "lego_clienttime"
        const val OSV = "lego_osv"

        /* 用户id*/
        const val USER_ID = "uid"

        /* 日志字段--ak47
         */
        const val AK47 = "lego_ak47"

        /**
         * 日志字段--backup
         */
        const val BACKUP = "backup"

        /**
         * 日志字段--idpool
         */
        const val IDPOOL = "idpool"

        /**
         * 日志字段--brand
         */
        const val BRAND = "lego_brand"

        /**
         * Device MAC field key, prefixed with "lego_" like most field keys; a few such as "f",
         * "uid" and "backup" carry no prefix.
         */
        const val MACADDRESS = "lego_mac"

        /**
         * 日志字段--nettype
         */
        const val NETTYPE = "lego_apn"

        /**
         * 日志字段--pagetype
         */
        const val PAGETYPE = "actionlog_pagetype"

        /**
         * 日志字段--actiontype
         */
        const val ACTIONTYPE = "actionlog_actiontype"

        /**
         * 日志字段--datapool
         */
        const val DATAPOOL = "actionlog_datapool"

        /*日志文件夹*/
        const val LEGO_NORMAL_DIR = "markingdir"

        /*openclient 文件夹*/
        const val LEGO_OEPNCLIENT_DIR = "openclientdir"

        /*日志文件名*/
        const val LEGO_NORMAL_ZIP = "marking.zip"

        /*openclentt 日志文件名*/
        const val LEGO_OEPNCLIENT_ZIP = "openclient.zip"

        /* 日志文件名*/
        const val LEGO_NORMAL_FILE = "marking.txt"
        /**
         * Completes the matching sets: the normal and openclient logs each have a folder, a zip
         * name and a txt name.
         */
        const val LEGO_OEPNCLIENT_FILE = "openclient.txt"
        /**
         * 上传日志的时候不带上经纬度
         */
        const val REQUEST_REMOVE_LATLON = "request_remove_latlon"
        /**
         * 日志字段--devid
         */
        const val DEV_ID = "lego_devid"
        /**
         * 日志字段--devqid
         */
        const val DEV_ID_Q = "lego_devqid"
        /**
         * 日志字段--appid
         */
        const val APP_ID = "lego_appid"
        /**
         * 日志字段--source
         */
        const val SOURSE = "sourse"
        /**
         * 日志字段--uniqueid
         */
        const val UNIQUE_ID = "lego_uniqueid"
        /**
         * 日志字段--lon
         */
        const val LON_ID = "lego_lon"
        /**
         * 日志字段--lat
         */
        const val LAT_ID = "lego_lat"
        /**
         * 日志字段--os
         */
        const val OS = "lego_os"
        /**
         * 日志字段--ua
         */
        const val UA = "lego_ua"
        /**
         * 日志字段--channelid
         */
        const val CHANNEL_ID = "lego_channelid"
        /**
         * 日志字段--softwareversion
         */
        const val SOFTWARE_VERSION = "lego_version"
        /**
         * 日志字段--cookieid
         */
        const val COOKIE_ID = "cookie_id"
        /**
         * 日志字段--cityid
         */
        const val CITY_ID = "lego_cityid"
        /**
         * 日志字段--cateid
         */
        const val CATE_ID = "lego_cateid"
        /**
         * 日志字段--productorId
         */
        const val PRODUCT_ID = "lego_productorid"
        /* 写入日志时的source*/
        const val SOURCE_WRITE_LOG = 10
        /* 发送一条日志之后 立刻再发送一条日志*/
        const val SOURCE_SEND_LOG_AFTER = 11
        /* 初始化时的source*/
        const val SOURCE_INIT = 1
        /* 网络恢复时发送日志的source*/
        const val SOURSE_NETWORK_RECOVER = 24
        /* 默认source*/
        const val SOURCE_DEFAULT = 0
        /**
         * Int kept beside the source codes, and different from each of them.
         */
        const val ACTIONLOG_WRITE_BUNDLE = 292
        /**
         * The explicit Long type matters because a bare 120000 would be inferred as Int; read as
         * milliseconds, it is two minutes.
         */
        const val LOG_ALARM_INTERVAL: Long = 120000

        // 日志参数名
        const val LOG_URL = "action_url"
        /**
         * Parameter-name keys such as this one have no "lego_" or "actionlog_" prefix.
         */
        const val LOG_ACTIONNAME = "action_name"

        /**
         * Keys for the send step; the second one is kept apart for sends made on entering the app.
         */
        const val LOG_SEND = "actionlog_send"
        const val LOG_SEND_ENTER_APP = "actionlog_send_enter_app"

        // 上一次位置
        const val LOCATION_TEXT = "location_text"

        // 客户端唯一ID
        const val LEGO_CLIENT_UNIQUE_ID = "lego_client_unique_id"
    }

}
