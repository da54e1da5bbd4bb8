/*
 * Shared string keys, numeric codes, file paths and defaults for the logging library: parameter
 * names in ParamKeys, the shared-preferences name, the single-log key, the two default endpoints
 * and user-facing error texts. LegoConfig.Builder.build uses SEND_URL, OPEN_CLIENT_URL and
 * ParamKeys.UPLOAD_INTERVAL as fallbacks when those settings are blank or zero.
 */
package com.dortefen.lego.constants;

import java.io.File;

/**
 * Lego定义的常量池
 */
@Deprecated
public final class LegoConstants {

    public static final class ParamKeys {

        /**
         * Only the string values act as keys, so renaming a constant is harmless but editing its
         * value changes the key itself.
         */
        public static final String APP_ID_KEY = "lego_appid";
        public static final String DEV_ID_KEY = "lego_devid";
        public static final String DEV_QID_KEY = "lego_devqid";
        public static final String UNIQUE_ID_KEY = "lego_uniqueid";
        public static final String BRAND_KEY = "lego_brand";
        public static final String MAC_KEY = "lego_mac";
        public static final String APN_KEY = "lego_apn";
        public static final String CITY_ID_KEY = "lego_cityid";
        public static final String CATE_ID_KEY = "lego_cateid";
        public static final String PRODUCTOR_ID_KEY = "lego_productorid";
        public static final String CHANNEL_ID_KEY = "lego_channelid";
        public static final String VERSION_KEY = "lego_version";
        public static final String REMOVE_LATLON_KEY = "request_remove_latlon";
        public static final String LAT_KEY = "lego_lat";
        public static final String LON_KEY = "lego_lon";
        public static final String UA_KEY = "lego_ua";
        public static final String OS_KEY = "lego_os";
        public static final String OSV_KEY = "lego_osv";
        public static final String RESOLUTION_KEY = "lego_resolution";
        public static final String CLIENT_TIME_KEY = "lego_clienttime";
        public static final String AK47_KEY = "lego_ak47";
        public static final String ACTION_URL_KEY = "action_url";
        public static final String ACTION_NAME_KEY = "action_name";

        public static final String LOCATION_TEXT_KEY = "location_text";

        public static final String ACTIONLOG_SEND = "actionlog_send";

        public static final String ACTIONLOG_SEND_ENTER_APP = "actionlog_send_enter_app";

        public static final String ADDRESS_KEY = "actionlog_address";
        public static final int CODE_23 = 23;
        public static final String PAGE_TYPE_KEY = "actionlog_pagetype";
        public static final String COOKIE_ID_KEY = "cookie_id";

        public static final String BACKUP_KEY = "backup";
        public static final String UID_KEY = "uid";

        public static final int CODE_24 = 24;
        public static final String ACTION_TYPE_KEY = "actionlog_actiontype";

        public static final String DATA_DIR_KEY = "lego_data_dir";

        /**
         * The marking and open-client groups each pair a txt and a zip type code with a directory
         * and file names; the four codes are distinct values.
         */
        public static final int MARKING_TXT_TYPE = 0x123;
        public static final int MARKING_ZIP_TYPE = 0x124;
        /**
         * The directory starts with File.separator while the file paths start with a literal
         * slash, so MARKING_DIR + MARKING_TXT_PATH gives "/markingdir/marking.txt" on Android.
         */
        public static final String MARKING_DIR = File.separator + "markingdir";
        public static final String MARKING_TXT_PATH = "/marking.txt";
        public static final String MARKING_ZIP_PATH = "/marking.zip";

        public static final int OPEN_CLIENT_TXT_TYPE = 0x125;
        public static final int OPEN_CLIENT_ZIP_TYPE = 0x126;
        public static final String OPEN_CLIENT_DIR = File.separator + "openclientdir";
        public static final String OPEN_CLIENT_TXT_PATH = "/openclient.txt";
        public static final String OPEN_CLIENT_ZIP_PATH = "/openclient.zip";

        public static final int CODE_25 = 25;
        public static final String DATA_POOL_KEY = "actionlog_datapool";

        public static final String INIT_CONFIG_KEY = "init_lego_with_config";

        public static final String TRACE_PARAMS_KEY = "common_trace_params_key";
        public static final String TRACE_PARAMS_VALUE_KEY = "common_trace_params_value";

        public static final String IS_OPEN_CLIENT_KEY = "lego_isopenclient";
        public static final String IS_LOGOUT_KEY = "lego_islogout";

        public static final String ID_POOL_KEY = "idpool";

        /**
         * The value is spelled "sourse"; any lookup matches that string, not the constant name.
         */
        public static final String SOURCE_KEY = "sourse";
        ///默认间隔2分钟
        public static final long UPLOAD_INTERVAL = 2 * 60 * 1000;
        ///一个字段是F
        public static final String PARAM_F = "f";
    }

    /**
     * Name of the shared-preferences file that the library's stored values use.
     */
    public static final class SharedPrefs {
        public static final String SHARED_NAME = "lego_shared_name";
    }

    public static final class SingleActionLog {
        public static final String SINGLE_ACTIONLOG_KEY = "actionlog_singled";
    }

    /**
     * Fallback endpoint for sendUrl when the builder value is blank; OPEN_CLIENT_URL plays the
     * same role for sendUrlOpenClient.
     */
    public static final String SEND_URL = "https://tracking.example/v1/coke";
    public static final String OPEN_CLIENT_URL = "https://tracking.example/v1/blood";
    /**
     * User-facing Chinese messages for a network problem, a system fault, a data error and a
     * failed connection.
     */
    public static final String NETWORK_ERROR_MSG = "网络有问题，请重试";
    public static final String SYSTEM_ERROR_MSG = "系统出问题了，正在抢修";
    public static final String DATA_ERROR_MSG = "数据错误，请反馈一下吧";
    public static final String CONNECT_FAILED_MSG = "网络连接失败，请重试。";
    /**
     * Keys that record whether a log is pending and when logs were last sent.
     */
    public static final String ACTIONLOG_HAS_LOG  = "actionlog_haslog";
    public static final String ACTIONLOG_SEND_TIME  = "actionlog_sendlog_time";
}
