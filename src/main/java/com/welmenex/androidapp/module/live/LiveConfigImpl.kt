package com.welmenex.androidapp.module.live

import com.ralsavex.welmenex.module.live.config.ILiveConfig
import com.welmenex.androidapp.utils.UserSession

/**
 * The app's settings for the live module.
 */
object LiveConfigImpl : ILiveConfig {
    /** The IM app id; the IM login of the room comes back from /live/user-sig. */
    private const val SDK_APP_ID = 0L

    override fun getDeviceId(): String? = UserSession.getDeviceId()

    override fun getSdkAppId(): Long = SDK_APP_ID

    override fun getToken(): String? = UserSession.getToken()
}
