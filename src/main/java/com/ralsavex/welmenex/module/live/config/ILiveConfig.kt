package com.ralsavex.welmenex.module.live.config

/**
 * Host settings the live module reads.
 */
interface ILiveConfig {
    fun getDeviceId(): String?
    fun getSdkAppId(): Long
    /** The signed-in user's token; IM messages addressed to one viewer carry it. */
    fun getToken(): String?
}
