/*
 * Lists installed packages, skips those flagged FLAG_SYSTEM, and re-reads each remaining package
 * by name to build a text line of its first-install and last-update times.
 */
package com.welmenex.androidapp.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

class AppInfoDataUtil {
    companion object {

        fun getAllPackageInstallTime(context: Context) {
            try {
                val packageInfo =
                    context.packageManager.getInstalledPackages(0)
                for (info in packageInfo) {
                    //获取第三方应用
                    if (((info.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_SYSTEM) != 0) {
                        continue
                    }
                    val pkgInfo =
                        context.packageManager.getPackageInfo(info.packageName, 0)
                    val installTime = "first install time : " + pkgInfo.firstInstallTime + " last update time :" + pkgInfo.lastUpdateTime
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
    }


}
