/*
 * Reads screen metrics: the full size of the default display, through the application held by
 * SdkManager, and the status bar height from platform resources. Nothing is cached, so each call
 * queries the system again.
 */
package com.ralsavex.welmenex.module.live.utils

import android.content.Context
import android.graphics.Point
import android.view.Display
import android.view.WindowManager
import com.ralsavex.welmenex.module.live.config.SdkManager

object LiveDeviceUtils {
    /**
     * 获取当前显示屏方向下，竖屏的屏幕尺寸
     *  根据当前手机屏幕的竖横屏方向，在竖屏时返回最大值，横屏时返回最小值
     */
    @JvmStatic
    fun getAppScreenHeight(): Int {
        val display = getDisplay() ?: return -1
        val point = Point()
        // getRealSize includes the system bars and follows the current rotation, so x and y swap
        // when the device turns.
        display.getRealSize(point)
        return point.y
    }

    /**
     * 获取当前显示屏方向下，横屏的屏幕尺寸
     *  根据当前手机屏幕的横竖屏方向，在竖屏时返回最小值，横屏时返回最大值
     */
    @JvmStatic
    fun getAppScreenWidth(): Int {
        val display = getDisplay() ?: return -1
        val point = Point()
        display.getRealSize(point)
        return point.x
    }

    @JvmStatic
    fun getDisplay(): Display {
        val wm =
            SdkManager.instance.application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return wm.defaultDisplay
    }

    /**
     * 获取状态栏高度
     */
    @JvmStatic
    fun getStatusBarHeight(ctx: Context): Int {
        val resources = ctx.resources
        return try {
            resources?.run {
                // If the platform has no such dimen, getIdentifier returns 0 and
                // getDimensionPixelSize throws, which the catch turns into 0.
                val resourceId = this.getIdentifier("status_bar_height", "dimen", "android")
                getDimensionPixelSize(resourceId)
            } ?: 0
        } catch (e: Throwable) {
            0
        }
    }
}
