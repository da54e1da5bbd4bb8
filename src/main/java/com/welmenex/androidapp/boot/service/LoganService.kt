/*
 * Gives the logger module Logan's log and cache directories under the app files dir, the
 * encryption key and IV, and the package name as app id, all read from the application in
 * AppContextHolder.
 */
package com.welmenex.androidapp.boot.service

import com.welmenex.androidapp.utils.AppContextHolder
import com.ralsavex.welmenex.module.core.annotation.ServiceProvider
import com.ralsavex.welmenex.module.logger.service.ILoganService

/**
 * 向日志模块提供 Logan 的存储位置、密钥与归属；上传地址用接口的默认值。
 */
@ServiceProvider
class LoganService : ILoganService {
    /**
     * Read once when the service is created, so AppContextHolder must already hold the application
     * at that point.
     */
    private val filesDir = AppContextHolder.getApplication().filesDir

    override val path: String = "$filesDir/logan_v1"

    override val cachePath: String = filesDir.absolutePath

    override val encryptIV16: String = "plum-logan-iv-16"

    override val encryptKey16: String = "plum-logan-key16"

    override val appId: String = AppContextHolder.getApplication().packageName
}
