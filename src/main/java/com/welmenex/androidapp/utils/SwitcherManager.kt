/*
 * Stores named on/off switches as booleans in one SharedPrefsHelper store. Each public pair reads
 * or writes one key through the private isEnabled and setEnable helpers, so a switch keeps its
 * value across restarts until it is set again. A read returns the given default while its key has
 * never been written; every default is false except the web host secure switch.
 */
package com.welmenex.androidapp.utils

/**
 * 各种功能开关管理工具
 */
object SwitcherManager {

    /**
     * All switches share this one store, so every key must stay distinct.
     */
    private val sp = SharedPrefsHelper("com.plum.switch.config")

    /**
     * Changing a key string leaves values stored under the old name unread, so that switch falls
     * back to its default.
     */
    private const val KEY_DEBUG_OPEN_LEGO_TOOLS = "debugOpenLegoTools"
    private const val KEY_DEBUG_ENABLE_ZZ_NET = "debugEnableZzNet"
    private const val KEY_DEBUG_ENABLE_JSB_LOG = "debugEnableJsbLog"
    private const val KEY_DEBUG_ENABLE_HTTP_LOG = "debugEnableHttpLog"
    private const val KEY_DEBUG_ENABLE_HOOK_LOG = "debugEnableHookLog"
    private const val KEY_DEBUG_ENABLE_TRACKER_LOG = "debugEnableTrackerLog"
    private const val KEY_DEBUG_ENABLE_TRACKER_IMMEDIATELY = "debugEnableTrackerImmediately"
    private const val KEY_DEBUG_ENABLE_WEB_HOST_SECURE = "debugEnableWebHostSecure"
    private const val KEY_PROD_NOTIFY_STATE_REPORTED = "prodNotifyStateReported"

    @JvmStatic
    private fun isEnabled(key: String, default: Boolean): Boolean {
        return sp.getBoolean(key, default)
    }

    @JvmStatic
    private fun setEnable(key: String, enable: Boolean): Boolean {
        // Returns whatever putBoolean2 reports for the write; each public setter passes that
        // result straight back.
        return sp.putBoolean2(key, enable)
    }

    @JvmStatic
    fun isHookLogEnabled(): Boolean {
        return isEnabled(KEY_DEBUG_ENABLE_HOOK_LOG, false)
    }

    @JvmStatic
    fun setHookLogEnable(enable: Boolean): Boolean {
        return setEnable(KEY_DEBUG_ENABLE_HOOK_LOG, enable)
    }

    @JvmStatic
    fun setHttpLogEnable(enable: Boolean): Boolean {
        return setEnable(KEY_DEBUG_ENABLE_HTTP_LOG, enable)
    }

    @JvmStatic
    fun isHttpLogEnabled(): Boolean {
        return isEnabled(KEY_DEBUG_ENABLE_HTTP_LOG, false)
    }

    @JvmStatic
    fun setJsbLogEnable(enable: Boolean): Boolean {
        return setEnable(KEY_DEBUG_ENABLE_JSB_LOG, enable)
    }

    @JvmStatic
    fun isJsbLogEnabled(): Boolean {
        return isEnabled(KEY_DEBUG_ENABLE_JSB_LOG, false)
    }

    @JvmStatic
    fun setLegoDevToolsEnable(enable: Boolean): Boolean {
        return setEnable(KEY_DEBUG_OPEN_LEGO_TOOLS, enable)
    }

    @JvmStatic
    fun isLegoDevToolsEnabled(): Boolean {
        return isEnabled(KEY_DEBUG_OPEN_LEGO_TOOLS, false)
    }

    @JvmStatic
    fun setNotifyStateReported(enable: Boolean): Boolean {
        // Once stored as true, isNotifyStateReported keeps returning true until this is called
        // with false.
        return setEnable(KEY_PROD_NOTIFY_STATE_REPORTED, enable)
    }

    @JvmStatic
    fun isNotifyStateReported(): Boolean {
        return isEnabled(KEY_PROD_NOTIFY_STATE_REPORTED, false)
    }

    @JvmStatic
    fun setTrackerImmediatelyEnable(enable: Boolean): Boolean {
        return setEnable(KEY_DEBUG_ENABLE_TRACKER_IMMEDIATELY, enable)
    }

    @JvmStatic
    fun isTrackerImmediatelyEnabled(): Boolean {
        return isEnabled(KEY_DEBUG_ENABLE_TRACKER_IMMEDIATELY, false)
    }

    @JvmStatic
    fun setTrackerLogEnable(enable: Boolean): Boolean {
        return setEnable(KEY_DEBUG_ENABLE_TRACKER_LOG, enable)
    }

    @JvmStatic
    fun isTrackerLogEnabled(): Boolean {
        return isEnabled(KEY_DEBUG_ENABLE_TRACKER_LOG, false)
    }

    @JvmStatic
    fun setWebHostSecureEnable(enable: Boolean): Boolean {
        return setEnable(KEY_DEBUG_ENABLE_WEB_HOST_SECURE, enable)
    }

    @JvmStatic
    fun isWebHostSecureEnabled(): Boolean {
        // Defaults to true, so this switch is on until false is stored, unlike every other switch
        // here.
        return isEnabled(KEY_DEBUG_ENABLE_WEB_HOST_SECURE, true)
    }

    @JvmStatic
    fun setZzNetEnable(enable: Boolean): Boolean {
        return setEnable(KEY_DEBUG_ENABLE_ZZ_NET, enable)
    }

    @JvmStatic
    fun isZzNetEnabled(): Boolean {
        return isEnabled(KEY_DEBUG_ENABLE_ZZ_NET, false)
    }
}
