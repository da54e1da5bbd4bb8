/*
 * Gathers settings for a LegoClient through chainable setters, each of which stores one value and
 * returns the same builder. The fields are internal, so code in the same module, including
 * LegoClient, can read them directly. build is the only step that checks anything, and it checks
 * only dirName. Setters can be called in any order, but dirName must be set to a valid name before
 * build runs.
 */
package com.ralsavex.module.lego.logic

import android.content.Context

import com.ralsavex.module.lego.logic.core.LegoClient

/**
 * appContext is fixed when the builder is created and has no setter, so every client built from
 * this builder gets the same context.
 */
class LegoBuilder(internal val appContext: Context) {
    internal var dirName: String? = null

    internal var isLogEnable: Boolean = false

    internal var appId: String? = null

    internal var deviceId: String? = null

    internal var deviceQId: String? = null

    internal var sendUrlOpenClient: String? = null

    internal var isUsePrivacyInfo: Boolean = false

    internal var channel: String? = null
    internal var isRemoveRequestLatLon: Boolean = false
    internal var latitude: Double? = null
    internal var longitude: Double? = null
    internal var reportImmediately: Boolean = false
    /**
     * It stays 0 unless setReportImmediatelyEndTimestamp is called, and that setter accepts any
     * Long without checks.
     */
    internal var reportImmediatelyEndTimestamp: Long = 0

    internal var reportInterval: Long = 0
    internal var productId: String? = null
    internal var sendUrl: String? = null
    internal var uid: String? = null
    internal var uploadException: Boolean = false

    fun setUploadException(
        enable: Boolean
    ): LegoBuilder {
        this.uploadException = enable
        return this
    }

    /**
     * 目录名称，用于缓存目录。可选字符：数字，字母，下划线。
     */

    fun setDirName(
        dirName: String?
    ): LegoBuilder {
        this.dirName = dirName
        return this
    }

    /**
     * Both coordinates are stored together and neither is range-checked, so values such as 200.0
     * and -500.0 are kept as given.
     */
    fun setLocation(latitude: Double, longitude: Double): LegoBuilder {
        this.latitude = latitude
        this.longitude = longitude
        return this
    }

    fun setRemoveRequestLatLon(isRemoveRequestLatLon: Boolean): LegoBuilder {
        this.isRemoveRequestLatLon = isRemoveRequestLatLon
        return this
    }

    fun setChannel(channel: String?): LegoBuilder {
        this.channel = channel
        return this
    }

    fun setReportImmediately(reportImmediately: Boolean): LegoBuilder {
        this.reportImmediately = reportImmediately
        return this
    }

    fun setUsePrivacyInfo(usePrivacyInfo: Boolean): LegoBuilder {
        this.isUsePrivacyInfo = usePrivacyInfo
        return this
    }

    fun setReportImmediatelyEndTimestamp(reportImmediatelyEndTimestamp: Long): LegoBuilder {
        this.reportImmediatelyEndTimestamp = reportImmediatelyEndTimestamp
        return this
    }

    /**
     * 上传周期
     */
    fun setReportInterval(
        reportInterval: Long
    ): LegoBuilder {
        this.reportInterval = reportInterval
        return this
    }

    fun setProductId(
        productId: String?
    ): LegoBuilder {
        this.productId = productId
        return this
    }

    /**
     * 埋点上传地址
     */
    fun setSendUrl(
        sendUrl: String?
    ): LegoBuilder {
        this.sendUrl = sendUrl
        return this
    }

    /**
     * uid（可为空）
     */

    fun setUid(
        uid: String?
    ): LegoBuilder {
        this.uid = uid
        return this
    }

    internal fun build(): LegoClient {
        val productIdLen = productId?.length
        val dirNameLen = dirName?.length
        val sendUrlLen = sendUrl?.length

        // The anchors and the plus sign mean the whole name must be one or more letters, digits or
        // underscores. For example, "cache_01" passes, while "cache-01" or "" throws.
        val regex = Regex("^[a-zA-Z0-9_]+$")
        // If dirName was never set or was set to null, the !! throws NullPointerException before
        // the regex is checked.
        if (!(regex.matches(dirName!!))) {
            throw IllegalArgumentException("dirName can only contain letters, numbers and underscores")
        }

        // The builder itself is passed to LegoClient, not a copy of its fields.
        return LegoClient(this);
    }

    fun setLogEnable(logEnable: Boolean): LegoBuilder {
        this.isLogEnable = logEnable
        return this
    }

    fun setAppId(appId: String?): LegoBuilder {
        this.appId = appId
        return this
    }

    fun setDeviceId(deviceId: String?): LegoBuilder {
        this.deviceId = deviceId
        return this
    }

    fun setDeviceQId(deviceQId: String?): LegoBuilder {
        this.deviceQId = deviceQId
        return this
    }

    fun setSendUrlOpenClient(sendUrlOpenClient: String?): LegoBuilder {
        this.sendUrlOpenClient = sendUrlOpenClient
        return this
    }


}
