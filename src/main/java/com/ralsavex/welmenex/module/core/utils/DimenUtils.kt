/*
 * Converts between dp and pixels and reads screen, bar and dimension sizes, mostly through the
 * Resources and window service of Host.getContext(). The screen size methods query the default
 * Display: getSize gives the area available to the app, without space used by the navigation keys,
 * while getRealSize gives the full physical size. Each returns -1 when no display is returned. Bar
 * heights are looked up by name among the platform's dimen resources and fall back to 0. The
 * overloads at the end either delegate to these methods or use the density of a passed Context.
 */
package com.ralsavex.welmenex.module.core.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.view.Display
import android.view.WindowManager
import androidx.annotation.DimenRes
import com.ralsavex.welmenex.module.core.Host
import kotlin.jvm.JvmStatic

/**
 * 尺寸相关工具类
 */
@SuppressLint("InternalInsetResource")
object DimenUtils {
    /**
     * DP 转 PX  辅助方法
     */
    @JvmStatic
    fun dp2px(dp: Float): Int {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10dp at
        // density 2.75 is 27.5 + 0.5 = 28.
        return (dp * getDisplayDensity() + 0.5f).toInt()
    }

    /**
     * 用于获取APP可展示的屏幕宽高，此方法获取到的宽高不包括虚拟按键占用空间
     */
    @JvmStatic
    fun getAppScreenWidth(): Int {
        return getDisplay()?.run {
            Point().also {
                getSize(it)
            }.x
        } ?: -1
    }

    /**
     * 用于获取APP可展示的屏幕宽高，此方法获取到的宽高不包括虚拟按键占用空间
     */
    @JvmStatic
    fun getAppScreenHeight(): Int {
        return getDisplay()?.run {
            Point().also {
                getSize(it)
            }.y
        } ?: -1
    }

    /**
     * 获取屏幕真实宽度
     */
    @JvmStatic
    fun getDeviceScreenWidth(): Int {
        return getDisplay()?.run {
            Point().also {
                getRealSize(it)
            }.x
        } ?: -1
    }

    /**
     * 获取屏幕真实高度
     */
    @JvmStatic
    fun getDeviceScreenHeight(): Int {
        return getDisplay()?.run {
            Point().also {
                getRealSize(it)
            }.y
        } ?: -1
    }

    /**
     * 获取Resources实例
     */
    @JvmStatic
    fun getResource(): Resources {
        return Host.getContext().resources
    }

    /**
     * 获取Dimension
     */
    @JvmStatic
    fun getDimension(@DimenRes id: Int): Float {
        return getResource().getDimension(id)
    }

    /**
     * 获取DimensionPixelSize
     */
    @JvmStatic
    fun getDimensionPixelSize(@DimenRes id: Int): Int {
        return getResource().getDimensionPixelSize(id)
    }

    /**
     * 获取屏幕大小辅助方法
     */
    @JvmStatic
    fun getDisplay(): Display? {
        // The cast throws if the service is not a WindowManager; there is no fallback for that
        // case.
        val windowManager = Host.getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return windowManager.defaultDisplay
    }

    /**
     * 获取屏幕的密度
     */
    @JvmStatic
    fun getDisplayDensity(): Float {
        return getResource().displayMetrics.density
    }

    /**
     * PX 转 DP 辅助方法
     */
    @JvmStatic
    fun px2dp(px: Float): Float {
        // The 0.5 is added before truncation, rounding to the nearest dp, so 28px at density 2.75
        // returns 10.
        return (px / getDisplayDensity() + 0.5f).toInt().toFloat()
    }

    /**
     * 获取状态栏高度
     */
    @JvmStatic
    fun getStatusBarHeight(): Int {
        var result = 0
        runCatching {
            getResource().also {
                val resourceId = it.getIdentifier("status_bar_height", "dimen", "android")
                // getIdentifier returns 0 when no resource has that name, so result stays 0; any
                // exception inside runCatching also leaves 0.
                if (resourceId > 0) result = it.getDimensionPixelSize(resourceId)
            }
        }
        return result
    }

    /**
     * 获取虚拟按键高度
     */
    @JvmStatic
    fun getNavigationBarHeight(): Int {
        var result = 0
        runCatching {
            getResource().also {
                val resourceId = it.getIdentifier("navigation_bar_height", "dimen", "android")
                if (resourceId > 0) result = it.getDimensionPixelSize(resourceId)
            }
        }
        return result
    }

    // 以下为调用方使用的同义形式: Int 参数、按 Context 的密度换算、屏幕宽高
    @JvmStatic fun dp2px(dp: Int): Int = dp2px(dp.toFloat())
    /**
     * This reads density from the given context rather than from Host's, so both contexts must
     * share a configuration for the results to match.
     */
    @JvmStatic fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    @JvmStatic fun dp2px(context: Context, dp: Int): Int = dp2px(context, dp.toFloat())
    @JvmStatic fun dip2px(context: Context, dp: Float): Int = dp2px(context, dp)
    @JvmStatic fun dip2px(context: Context, dp: Int): Int = dp2px(context, dp.toFloat())
    @JvmStatic fun dpToPx(dp: Float): Int = dp2px(dp)
    @JvmStatic fun dpToPx(context: Context, dp: Float): Int = dp2px(context, dp)
    @JvmStatic fun dp2pxGlobal(dp: Float): Int = dp2px(dp)
    /**
     * Unrounded variant: 10dp at density 2.75 returns 27.5 rather than 28.
     */
    @JvmStatic fun dp2pxFloat(dp: Float): Float = dp * getDisplayDensity()
    /**
     * These go through the Display-based methods and may return -1, unlike the Context overloads
     * below, which read displayMetrics.
     */
    @JvmStatic fun getScreenWidth(): Int = getAppScreenWidth()
    @JvmStatic fun getScreenHeight(): Int = getAppScreenHeight()
    @JvmStatic fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
    @JvmStatic fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
    /** 屏幕长边的像素数 */
    @JvmStatic fun getScreenSize(context: Context): Int = maxOf(getScreenWidth(context), getScreenHeight(context))
}
