/*
 * Answers IAppEnvService queries by reading the host app: user id, device id and token from
 * UserSession, channel and version name from ScreenUtils, version code and debug flag from
 * BuildConfig. Each call reads afresh; the service holds no state of its own.
 */
package com.welmenex.androidapp.boot.service

import com.welmenex.androidapp.BuildConfig
import com.welmenex.androidapp.utils.ScreenUtils
import com.welmenex.androidapp.utils.UserSession
import com.ralsavex.welmenex.module.core.annotation.ServiceProvider
import com.ralsavex.welmenex.module.core.service.IAppEnvService

/**
 * 向各模块提供宿主的环境信息。
 */
@ServiceProvider
class AppEnvService : IAppEnvService {
    override fun getUserId(): String = UserSession.getUserId()

    override fun getDeviceId(): String = UserSession.getDeviceId()

    override fun getDeviceToken(): String = UserSession.getToken()

    override fun getChannel(): String = ScreenUtils.getChannel()

    override fun getVersionCode(): Int = BuildConfig.VERSION_CODE

    override fun getAppVersion(): String = ScreenUtils.getAppVersion()

    override fun isDebugBuild(): Boolean = BuildConfig.DEBUG
}
