/*
 * Converts between dp, px and sp using a Context's display metrics, and reports the screen's pixel
 * width and height. Variants without a Context take one from AppContextHolder and pass it on. Most
 * of the alias methods at the end route to dpToPxWithContext or pxToDp, so the rounding rules live
 * in only a few methods.
 */
package com.welmenex.androidapp.utils;

import android.content.Context;
import android.content.res.Resources;

import com.annimon.stream.Optional;

public class DensityUtils {

    /**
     * dpToPxWithContext and pxToDpWithContext write the density they just read here, and each call
     * overwrites it, so it holds whatever the latest conversion used.
     */
    private static float density;

    /**
     * 将dp值转换为px值，px = dp * density + 0.5F;
     *
     * @param dp 设备无关的单位
     * @return 转换后的值
     */
    public static int dpToPx(float dp) {
        return dpToPxWithContext(AppContextHolder.getContext(), dp);
    }

    /**
     * 将dp值转换为px值，px = dp * density + 0.5F;
     *
     * @param dp 设备无关的单位
     * @return 转换后的值
     */
    public static int dpToPxWithContext(Context context, float dp) {
        density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative results to the nearest whole number:
        // 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28px.
        return (int) (dp * density + 0.5F);
    }


    /*px 转dp
     */
    public static int pxToDp(float px) {
        return pxToDpWithContext(AppContextHolder.getContext(), px);
    }

    /*px 转dp
     */
    public static int pxToDpWithContext(Context context, float px) {
        density = context.getResources().getDisplayMetrics().density;
        // The same rounding in the other direction: 100px at density 3 gives 33.33 + 0.5, which
        // casts to 33dp.
        return (int) (px / density + 0.5F);
    }

    /**
     * 将dp值按屏幕密度转换为px值
     *
     * @param dp dp值
     * @return 转换后的值
     */
    public static int scaleIntToPx(Context c, int dp) {
        // Unlike dpToPxWithContext, the density comes from getDensity, so a null Context gives
        // density 0 and a result of 0 instead of an exception.
        float density = getDensity(c);
        return (int) (dp * density + 0.5);
    }

    // 取三分之一后再按dp转换为px
    public static int pxToDpScaled(Context c, int px) {
        // px / 3 is integer division done before the dp conversion: px 100 becomes 33, and at
        // density 3 that gives 99.5, which casts to 99.
        return dpToPxWithContext(c, px / 3);
    }


    public static float getDensity(Context c) {
        // Each map step stops on null, so a null Context, Resources or DisplayMetrics falls
        // through to 0.
        return (float) Optional.ofNullable(c)
                .map(Context::getResources)
                .map(Resources::getDisplayMetrics)
                .mapToDouble(dm -> dm.density)
                .orElse(0.0);
    }

    /**
     * 获取屏幕高度
     */
    @Deprecated
    public static int getScreenHeightDefault() {
        return getScreenHeight(AppContextHolder.getContext());
    }

    /**
     * 获取屏幕高度
     *
     * @param c {@link Context}
     * @return 高度
     */
    @Deprecated
    public static int getScreenHeight(Context c) {
        return c.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取屏幕宽度
     */
    @Deprecated
    public static int getScreenWidthDefault() {
        return getScreenWidth(AppContextHolder.getContext());
    }

    /**
     * 获取屏幕宽度
     *
     * @param c {@link Context}
     * @return 宽度
     */
    @Deprecated
    public static int getScreenWidth(Context c) {
        return c.getResources().getDisplayMetrics().widthPixels;
    }

    // 以下为调用方使用的同义形式，转到上面的换算方法

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPxWithContext(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dpToPxWithContext(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPxWithContext(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPxWithContext(context, dp);
    }

    public static int dip2pxSize(Context context, float dp) {
        return dpToPxWithContext(context, dp);
    }

    public static int dp2pxByContext(Context context, float dp) {
        return dpToPxWithContext(context, dp);
    }

    public static int px2dp(float px) {
        return pxToDp(px);
    }

    /**
     * 将sp值转换为px值，px = sp * scaledDensity + 0.5F;
     */
    public static int sp2px(Context context, float sp) {
        // scaledDensity follows the user's font-size setting, so the same number can give a
        // different px result than dp2px.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5F);
    }

    public static int getScreenWidth() {
        return getScreenWidthDefault();
    }

    public static int getScreenHeight() {
        return getScreenHeightDefault();
    }
}
