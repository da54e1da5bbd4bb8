package com.ralsavex.welmenex.module.live.config

/**
 * Host settings the live module reads.
 */
interface ILiveConfig {
    fun getDeviceId(): String?
    fun getSdkAppId(): Long
}
