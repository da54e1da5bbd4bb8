/*
 * Thin accessors over one private SharedPreferences file, which the other helpers here use as
 * their persistent store. saveConfig and getConfig map a whole LegoConfig to and from fixed keys.
 * The typed getters return 0, false or the given default for missing keys, and the single-value
 * puts write synchronously with commit. saveConfig and getConfig synchronize on a shared lock
 * object, so within this process a config is written or read as a unit. Trace parameters are
 * stored as one JSON string.
 */
package com.dortefen.lego.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.dortefen.lego.clientlog.LegoConfig;
import com.dortefen.lego.log.Logger;

import org.json.JSONObject;

@Deprecated
public class LegoPrefs {

    /**
     * Every method opens this same file in private mode, so all keys share one namespace with
     * those used by ActionLogUtils and DeviceUtils.
     */
    private static final String SHARED_NAME = "lego_shared_name";
    public static final String KEY_USER_ID = "config_user_id";
    public static final String KEY_APP_ID = "config_appid";
    public static final String KEY_CHANNEL_ID = "config_channelid";
    public static final String KEY_DATA_POOL_LOG_ENABLE = "config_data_pool_log_enable";
    public static final String KEY_DEVICE_ID = "config_device_id";
    public static final String KEY_LOG_ENABLE = "config_log_enable";
    public static final String KEY_PRODUCE_ID = "config_produce_id";
    public static final String KEY_SEND_URL = "config_send_url";
    public static final String KEY_SEND_URL_OPEN_CLIENT = "config_send_url_open_client";
    public static final String KEY_SOFTWARE_VERSION = "config_software_version";
    public static final String KEY_LATITUDE = "config_latitude";
    public static final String KEY_LONGITUDE = "config_longitude";
    public static final String KEY_REPORT_IMMEDIATELY = "config_report_immediately";
    public static final String KEY_AUTH_END_TIMESTAMP = "config_auth_end_timestamp";
    public static final String KEY_LOGO_UPLOAD_INTERVAL = "config_logo_upload_interval";
    public static final String KEY_USE_PRIVACY_INFO = "config_use_privacy_info";

    public static final String KEY_COMMON_TRACE_PARAMS = "common_trace_params";

    private static final String TAG = "e";

    /**
     * Only saveConfig and getConfig lock on this monitor; the single-value getters and puts do
     * not, so they can interleave with a config save.
     */
    private static String LOCK = "config_lock";

    /**
     * 返回int类型的值
     */

    public static int getInt(Context context, String key) {
        // If a value of another type is stored under the same key, SharedPreferences throws
        // ClassCastException instead of returning 0.
        SharedPreferences sharedPre = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
        // Missing keys read as 0, as with getLong; getBoolean yields false.
        return sharedPre.getInt(key, 0);
    }

    /**
     * 返回公共追踪参数
     */

    public static JSONObject getTraceParams(Context context) {
        // Returns null when nothing is stored, when the stored text is empty (as putTraceParams
        // writes for null), and when the text is not valid JSON.
        String valueStr = getString(context, KEY_COMMON_TRACE_PARAMS, null);
        if (!TextUtils.isEmpty(valueStr)) {
            try {
                return new JSONObject(valueStr);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        return null;
    }


    /**
     * 返回long类型的值
     */
    public static long getLong(Context context, String key) {
        SharedPreferences sharedPre = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
        return sharedPre.getLong(key, 0);
    }

    /**
     * 返回boolean存储的值
     */
    public static boolean getBoolean(Context context, String key) {
        SharedPreferences sharedPre = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
        return sharedPre.getBoolean(key, false);
    }

    /**
     * 返回String类型的值
     */
    public static String getString(Context context, String key, String defaultValue) {
        SharedPreferences sharedPre = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
        // The default is returned only when the key is absent; a stored value wins even if it is
        // empty.
        return sharedPre.getString(key, defaultValue);
    }

    /**
     * 存储long类型的值
     */

    public static void putLong(Context context, String key, long value) {
        Logger.logDebug(TAG, "saveLong  %s = %d ", key, value);
        SharedPreferences sharedPre = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
        Editor editor = sharedPre.edit();
        editor.putLong(key, value);
        // commit blocks until the write reaches disk and returns whether it succeeded; that result
        // is ignored here and in the other single-value puts.
        editor.commit();
    }

    /**
     * 存储boolean类型的值
     */
    public static void putBoolean(Context context, String key, boolean value) {
        Logger.logDebug(TAG, "saveBoolean %s = %b ", key, value);
        SharedPreferences sharedPre = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
        Editor editor = sharedPre.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * 存储int类型的值
     */

    public static void putInt(Context context, String key, int value) {
        Logger.logDebug(TAG, "saveInt %s = %d ", key, value);
        SharedPreferences sharedPre = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
        Editor editor = sharedPre.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * save base json params
     */

    public static void putTraceParams(Context context, JSONObject value) {
        // Null stores an empty string, which getTraceParams then reads back as null.
        putString(context, KEY_COMMON_TRACE_PARAMS, value != null ? value.toString() : "");
    }

    /**
     * 存储String类型的值
     */
    public static void putString(Context context, String key, String value) {
        Logger.logDebug(TAG, "saveString %s = %s ", key, value);
        SharedPreferences sharedPre = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
        Editor editor = sharedPre.edit();
        editor.putString(key, value);
        editor.commit();
    }

    //将config保存在sharedpreference中
    public static void saveConfig(Context context, LegoConfig config) {
        // A null context or config makes the call return silently, with nothing written or logged.
        if (context == null || config == null) return;
        synchronized (LOCK) {
            Logger.logDebug(TAG, "saveConfig %s", config.toString());
            SharedPreferences sharedPre = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
            Editor editor = sharedPre.edit();

            editor.putString(KEY_USER_ID, config.getUid());
            editor.putString(KEY_APP_ID, config.getAppId());
            editor.putString(KEY_CHANNEL_ID, config.getChannel());
            editor.putBoolean(KEY_DATA_POOL_LOG_ENABLE, config.isDataPoolLogEnable());
            editor.putString(KEY_DEVICE_ID, config.getDeviceId());
            editor.putBoolean(KEY_LOG_ENABLE, config.isLogEnable());
            editor.putString(KEY_PRODUCE_ID, config.getProduceId());
            editor.putString(KEY_SEND_URL, config.getSendUrl());
            editor.putString(KEY_SEND_URL_OPEN_CLIENT, config.getSendUrlOpenClient());
            editor.putString(KEY_SOFTWARE_VERSION, config.getSoftVersion());
            // Coordinates are stored as text via String.valueOf, and getConfig parses them back
            // with Double.parseDouble.
            editor.putString(KEY_LATITUDE, String.valueOf(config.getLatitude()));
            editor.putString(KEY_LONGITUDE, String.valueOf(config.getLongitude()));

            editor.putBoolean(KEY_REPORT_IMMEDIATELY, config.isReportImmediately());
            editor.putLong(KEY_AUTH_END_TIMESTAMP, config.getImmediatelyEndTimestamp());
            editor.putLong(KEY_LOGO_UPLOAD_INTERVAL, config.getUploadInterval());
            editor.putBoolean(KEY_USE_PRIVACY_INFO, config.isUsePrivacyInfo());

            // apply updates the in-memory values at once and writes to disk later, so a getConfig
            // right after this sees the new config, but a process kill before the disk write can
            // lose it.
            editor.apply();
        }
    }

    /**
     * 读取config 从缓存中
     */
    public static LegoConfig getConfig(Context context) {
        synchronized (LOCK) {
            SharedPreferences sharedPre = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
            LegoConfig config = null;
            try {
                // Absent keys give null strings, false flags, zero numbers and the text "0" for
                // coordinates; a config never saved is therefore built from these values.
                config = LegoConfig.builder().setUid(sharedPre.getString(KEY_USER_ID, null))
                        .setAppId(sharedPre.getString(KEY_APP_ID, null))
                        .setChannel(sharedPre.getString(KEY_CHANNEL_ID, null))
                        .setDataPoolLogEnable(sharedPre.getBoolean(KEY_DATA_POOL_LOG_ENABLE, false))
                        .setDeviceId(sharedPre.getString(KEY_DEVICE_ID, null))
                        .setLogEnable(sharedPre.getBoolean(KEY_LOG_ENABLE, false))
                        .setProduceId(sharedPre.getString(KEY_PRODUCE_ID, null))
                        .setSendUrl(sharedPre.getString(KEY_SEND_URL, null))
                        .setSendUrlOpenClient(sharedPre.getString(KEY_SEND_URL_OPEN_CLIENT, null))
                        .setSoftVersion(sharedPre.getString(KEY_SOFTWARE_VERSION, null))
                        .setLocation(Double.parseDouble(sharedPre.getString(KEY_LATITUDE, "0")),
                                Double.parseDouble(sharedPre.getString(KEY_LONGITUDE, "0")))

                        .setReportImmediately(sharedPre.getBoolean(KEY_REPORT_IMMEDIATELY, false))
                        .setImmediatelyEndTimestamp(sharedPre.getLong(KEY_AUTH_END_TIMESTAMP, 0))
                        .setUploadInterval(sharedPre.getLong(KEY_LOGO_UPLOAD_INTERVAL, 0))
                        .setUsePrivacyInfo(sharedPre.getBoolean(KEY_USE_PRIVACY_INFO, false))
                        .build();
            } catch (Exception e) {
                // If parsing a coordinate or build() throws, the exception is only logged and null
                // is returned, so callers must handle a null config.
                Logger.logDebugThrowable(e, TAG, "getConfig");
            }
            return config;
        }

    }

}
