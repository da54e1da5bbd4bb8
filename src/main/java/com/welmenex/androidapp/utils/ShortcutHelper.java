/*
 * Replaces the app's dynamic launcher shortcuts with ones built from configuration items.
 * setShortcuts first removes every existing dynamic shortcut and stops if that fails or the list
 * is empty. createShortcut converts each item, keeping only items that have a name, type and url
 * and use one of three known types. Each shortcut opens SplashActivity with a deep-link URI that
 * carries the item's url. The application context always comes from AppContextHolder, and the
 * single instance lives in a holder class.
 */
package com.welmenex.androidapp.utils;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.SplashActivity;
import com.welmenex.androidapp.bean.ShortcutBean;
import com.ralsavex.welmenex.module.logger.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 设置快捷启动入口,
 * </p>
 */

public final class ShortcutHelper {

    /**
     * The instance is created when SingletonHolder is first loaded, and the JVM's class
     * initialisation guarantees a single instance.
     */
    public static ShortcutHelper getInstance() {
        return SingletonHolder.instance;
    }

    private ShortcutHelper() {
    }

    public static final class SingletonHolder {
        private static final ShortcutHelper instance = new ShortcutHelper();
    }

    /**
     * 设置入口动态快捷选项，将会清空原有的动态入口。
     *
     * @param beanList 配置内容
     */
    public void setShortcuts(final List<ShortcutBean.ShortcutItem> beanList) {
        // 清空入口
        if (!removeAllShortcuts()) {
            AppLogger.log(
                    "",
                    "设置快捷入口失败，删除历史入口失败");
            return;
        }
        // This point is reached only after the old shortcuts have been removed, so a null or empty
        // list leaves no dynamic shortcuts.
        if (beanList == null || beanList.isEmpty()) {
            AppLogger.log(
                    "",
                    "设置快捷入口失败，配置数据为空");
            return;
        }
        // 添加快捷入口
        List<ShortcutInfoCompat> list = new ArrayList<>();
        for (ShortcutBean.ShortcutItem item : beanList) {
            ShortcutInfoCompat info = createShortcut(item);
            if (info == null) {
                continue;
            }
            list.add(info);
        }
        // The log does not return; the add call below still runs with an empty list.
        if (list.isEmpty()) {
            AppLogger.log(
                    "",
                    "设置快捷入口失败，无有效的配置选项");
        }
        try {
            // Any throwable from adding is logged, not thrown.
            ShortcutManagerCompat.addDynamicShortcuts(getContext(), list);
        } catch (Throwable throwable) {
            AppLogger.logError(
                    "",
                    "设置快捷入口异常: {0}", throwable);
        }
    }

    /**
     * 移除所有的动态的快捷入口
     *
     * @return true 成功，false 失败
     */
    public boolean removeAllShortcuts() {
        // Returns false only when the removal call throws.
        try {
            ShortcutManagerCompat.removeAllDynamicShortcuts(getContext());
            return true;
        } catch (Throwable e) {
            AppLogger.logFormat(
                    "",
                    "移除所有快捷入口异常: {0}", e);
        }
        return false;
    }

    private Intent buildLaunchIntent(final String match) {
        // Builds an ACTION_MAIN intent for SplashActivity with the CLEAR_TOP flag. The target is
        // Uri.encode'd, so characters such as '?', '&' and '=' inside it stay part of the single
        // url parameter.
        Intent intent = new Intent(
                Intent.ACTION_MAIN,
                null,
                getContext(),
                SplashActivity.class);
        intent.setData(Uri.parse("welmenex://webview?url=" + Uri.encode(
                match)));
        intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Nullable
    private ShortcutInfoCompat createShortcut(final ShortcutBean.ShortcutItem bean) {
        // Rejected items are logged as JSON and skipped by the caller.
        if (bean == null
                || TextUtils.isEmpty(bean.name)
                || TextUtils.isEmpty(bean.type)
                || TextUtils.isEmpty(bean.url)) {
            AppLogger.logFormat(
                    "",
                    "快捷入口配置无效: {0}", JsonUtils.toJson(bean));
            return null;
        }
        @DrawableRes
        int icon;
        // The shortcut id is the type, so at most one shortcut per type can be distinct; a second
        // item of the same type reuses the id.
        String id = bean.type, label = bean.name;
        Intent launchIntent;
        // Only the three listed types produce a shortcut. Any other type returns null without a
        // log and is skipped.
        switch (bean.type) {
            case "subsidy":
                icon = R.mipmap.ic_shortcut_subsidy;
                launchIntent = buildLaunchIntent(bean.url);
                break;
            case "sellIdle":
                icon = R.mipmap.ic_shortcut_sell_idle;
                launchIntent = buildLaunchIntent(bean.url);
                break;
            case "luxury":
                icon = R.mipmap.ic_shortcut_luxury;
                launchIntent = buildLaunchIntent(bean.url);
                break;
            default:
                // 目前只支持上述类型
                return null;
        }
        return new ShortcutInfoCompat.Builder(getContext(), id)
                .setShortLabel(label)
                .setIcon(
                        IconCompat.createWithResource(
                                getContext(),
                                icon))
                .setIntent(launchIntent)
                .build();
    }

    private Application getContext() {
        return AppContextHolder.getApplication();
    }
}
