/*
 * Checks for an active user session through UserSession and starts login for a given scene, with a
 * default login type and onLogin wrapped in an AuthCallbackAdapter.
 */
package com.welmenex.androidapp.utils

import android.app.Activity
import com.welmenex.androidapp.module.login.LoginManager
import com.welmenex.androidapp.module.login.LoginRouterData
import com.welmenex.androidapp.module.login.LoginScene
import com.welmenex.androidapp.module.login.LoginType
import com.welmenex.androidapp.module.seller.AuthCallbackAdapter

/**
 * 登录态判断与拉起登录
 */
object AppUtils {

    @JvmStatic
    fun isLogin(): Boolean = UserSession.isLoggedIn()

    /** 拉起登录，登录成功后执行 onLogin */
    @JvmStatic
    fun toLogin(activity: Activity, scene: LoginScene, onLogin: () -> Unit) {
        // The router data takes LoginType.DEFAULT, so only the scene changes between callers.
        LoginManager.startLogin(LoginRouterData.Builder(LoginType.DEFAULT, scene).build(), activity, AuthCallbackAdapter(onLogin))
    }
}
