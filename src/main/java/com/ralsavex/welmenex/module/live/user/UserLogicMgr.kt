package com.ralsavex.welmenex.module.live.user

import com.ralsavex.welmenex.module.live.config.SdkManager

/**
 * The viewer's login state as the live module sees it.
 */
class UserLogicMgr private constructor() {

    /** The session is no longer valid: the host logs the user in again. */
    fun onLoginExpired() {
        SdkManager.getInstance().ability.forceReLogin()
    }

    companion object {
        private val INSTANCE = UserLogicMgr()

        @JvmStatic
        fun instance(): UserLogicMgr = INSTANCE
    }
}
