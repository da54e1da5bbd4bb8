/*
 * Process and package helpers built on the context from Host: they look up the package and current
 * process name, check whether a package is installed, and kill or restart the app. Restarting
 * posts a delayed task to the main thread. That task starts the launcher activity in a cleared
 * task and then kills the current process, so both restartApp overloads end in relaunchApp.
 */
package com.ralsavex.welmenex.module.core.utils

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import com.ralsavex.welmenex.module.core.Host

/**
 * App相关工具类
 */
object AppUtils {
    /**
     * 获取 [packageName]
     */
    @JvmStatic
    fun getPackageName(): String {
        return Host.getContext().packageName
    }

    /**
     * 获取当前进程名字
     */
    @JvmStatic
    fun getProcessName(): String {
        val pid = Process.myPid()
        val manager = Host.getContext()
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Matches the running processes against this pid. When none matches, the method falls back
        // to an empty string, which makes isMainProcess return false.
        manager.runningAppProcesses.forEach {
            if (it.pid == pid) {
                return it.processName
            }
        }

        return ""
    }

    /**
     * 尝试杀死当前进程
     */
    @JvmStatic
    fun quitApp() {
        Process.killProcess(Process.myPid())
    }

    /**
     * 是否安装了支付宝
     */
    @JvmStatic
    fun isAliPayInstalled(): Boolean {
        return isInstalled("com.eg.android.AlipayGphone")
    }

    /**
     * 是否安装了应用
     */
    @JvmStatic
    fun isInstalled(pkgName: String?): Boolean {
        if (pkgName.isNullOrEmpty()) {
            return false
        }
        try {
            // API 33 and above take the PackageInfoFlags overload, while older levels use the int
            // flags form. Any throw, such as the not-found exception for an absent package, leads
            // to false below.
            val pkgInfo = if (Build.VERSION.SDK_INT >= 33) {
                Host.getContext().packageManager.getPackageInfo(pkgName, PackageManager.PackageInfoFlags.of(0L))
            } else {
                Host.getContext().packageManager.getPackageInfo(pkgName, 0)
            }
            return pkgInfo != null
        } catch (ignore: Throwable) {}
        return false
    }

    /**
     * 是否是主进程
     */
    @JvmStatic
    fun isMainProcess(): Boolean {
        val packageName = getPackageName()
        return packageName.isNotEmpty() && packageName == getProcessName()
    }

    /**
     * 延迟指定的毫秒后重启应用
     * @see restartApp
     */
    @JvmStatic
    fun restartApp(delayMills: Long = 1000) {
        restartApp(null, delayMills)
    }

    /**
     * 延迟指定的毫秒后重启应用
     * @param transitIntent 转场动画用的 Intent。可用来指定 [Intent.FLAG_ACTIVITY_NO_ANIMATION] 等。
     * @param delayMills 延迟毫秒数
     */
    @JvmStatic
    fun restartApp(transitIntent: Intent? = null, delayMills: Long = 1000) {
        // Posting to the main looper means the relaunch runs on the main thread after delayMills,
        // whichever thread called this.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                relaunchApp(transitIntent)
            },
            delayMills
        )
    }

    private fun relaunchApp(intent: Intent?) {
        try {
            val application = Host.getContext()
            val pm: PackageManager = application.packageManager
            val launchIntent = pm.getLaunchIntentForPackage(application.packageName)
            val startIntent = intent ?: launchIntent
            // The launcher component replaces whatever the caller's intent named, so a transit
            // intent only contributes its flags and extras. The new-task and clear-task flags drop
            // the existing activity stack.
            startIntent?.component = launchIntent?.component
            startIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            application.startActivity(startIntent)
        } catch (ignored: Throwable) {
        }

        // Runs even when starting the activity threw, so the process is killed either way.
        Process.killProcess(Process.myPid())
    }
}
