/*
 * Sets up Bugly crash reporting in every process. execute builds a user strategy with the device
 * model, device ID and channel, then attaches a crash callback. It then initialises the reporter
 * and finally sets the user ID. The callback reads UserSession again when a crash happens, so the
 * phone and user ID in a report reflect the session at crash time, not at startup.
 */
package com.welmenex.androidapp.boot

import android.os.Build
import com.welmenex.androidapp.utils.ScreenUtils
import com.welmenex.androidapp.utils.UserSession
import com.tencent.bugly.BuglyStrategy
import com.tencent.bugly.crashreport.CrashReport
import com.ralsavex.welmenex.module.core.boot.CoreBoot
import com.ralsavex.module.core.ModuleConfig
import com.ralsavex.module.core.boot.Boot
import com.ralsavex.module.core.boot.BootDispatcher
import com.ralsavex.module.core.boot.BootProcess
import com.ralsavex.module.core.boot.IBoot
import com.ralsavex.module.core.boot.Stage

/**
 * Bugly
 */
@Boot(
    dispatcher = BootDispatcher.MAIN, // 在主线程执行
    stage = Stage.PRIVACY_GRANTED, //隐私协议同意后
    process = BootProcess.ALL,
    dependencies = [CoreBoot::class],
    name = "Bugly组件"
)
class BuglyBoot : IBoot {

    /**
     * Falls back to a fixed label when there is no user info or the phone is null or empty, so
     * this crash-map entry is never null.
     */
    private fun getPhone(): String {
        val phone = UserSession.getUserInfo()?.phone
        if (!phone.isNullOrEmpty()) {
            return phone
        }
        return "未知"
    }

    private fun getUserId(): String {
        return if (UserSession.isLoggedIn()) UserSession.getUserId() else "未登录"
    }

    private fun setupCrashHandleCallback(strategy: BuglyStrategy) {
        // 崩溃时附加用户与设备信息
        strategy.setCrashHandleCallback(object : CrashReport.CrashHandleCallback() {
            @Synchronized
            override fun onCrashHandleStart(
                crashType: Int,
                errorType: String?,
                errorMessage: String?,
                errorStack: String?
            ): MutableMap<String, String> {
                // The superclass result may be null, so a new HashMap is used then; otherwise the
                // entries below are added to the map it returned.
                var map = super.onCrashHandleStart(crashType, errorType, errorMessage, errorStack)
                if (map == null) {
                    map = HashMap()
                }
                map["手机号"] = getPhone()
                map["用户ID"] = getUserId()
                map["设备ID"] = UserSession.getDeviceId()
                map["构建日"] = "2026-08-14 14:35:27"
                return map
            }
        })
    }

    override fun execute(config: ModuleConfig) {
        val application = config.application
        val strategy = CrashReport.UserStrategy(application)
        strategy.setDeviceModel(Build.MODEL)
        strategy.setDeviceID(UserSession.getDeviceId())
        strategy.setAppChannel(ScreenUtils.getChannel())
        setupCrashHandleCallback(strategy)

        CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", false, strategy)
        // Runs after initCrashReport, so the reporter already exists; before login this is the
        // label from getUserId.
        CrashReport.setUserId(getUserId())
    }
}
