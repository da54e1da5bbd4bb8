/*
 * Sets up the app-link helper at startup from manifest meta-data. init returns at once when
 * com.alibaba.sdk.android.AlibabaSDK can be loaded. Otherwise it runs the security initializer by
 * reflection when those classes exist and requires a numeric app key. It then builds an e.e.a.a
 * from the key, secret, back URL and pid, and hands it to d_2.a() with JumpFailedMode.OPEN_H5.
 */
package com.alibaba.sdk.android;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.taobao.applink.param.JumpFailedMode;

import e.e.a.d_2;

import java.lang.reflect.InvocationTargetException;

public class InitSyncExecutor {
    /**
     * Yields null when the package lookup fails, the app has no meta-data, or the entry is absent;
     * other values go through toString, so a manifest value of 12345, stored as an integer, comes
     * back as "12345".
     */
    public static String getAndroidManifestMetadata(Context context, String name){

        String value = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            if (bundle == null){
                return null;
            }
            Object object = bundle.get(name);
            if (object == null){
                return null;
            }
            value = object.toString();
        } catch (Exception e){
            return null;
        }
        return value;
    }

    /** 初始化阿里相关SDK，已集成AlibabaSDK时直接返回 */
    public static void init(Context context) {
        ClassLoader classLoader = InitSyncExecutor.class.getClassLoader();
        try {
            // A ClassNotFoundException here is the expected path when that class is absent, and
            // setup continues below.
            classLoader.loadClass("com.alibaba.sdk.android.AlibabaSDK");
            return;
        }catch (ClassNotFoundException e){
            e.printStackTrace();
        }
        try {
            // Every reflective failure is printed and setup still proceeds, so the app key check
            // is reached even when the security classes are absent.
            Object obj = classLoader.loadClass("com.alibaba.wireless.security.open.SecurityGuardManager").getDeclaredMethod("getInitializer").invoke(null);
            if (obj != null) {
                classLoader.loadClass("com.alibaba.wireless.security.open.initialize.IInitializeComponent").getDeclaredMethod("initialize", Context.class).invoke(obj, context);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        String appkey = getAndroidManifestMetadata(context,"com.alibaba.app.appkey");
        String appsecret = getAndroidManifestMetadata(context,"com.alibaba.app.appsecret");
        // Only the key is checked: "23456" passes, while "abc1" or an absent entry throws; secret,
        // back URL and pid may be null.
        if (appkey == null || !appkey.matches("\\d+")){
            throw new RuntimeException("Invalid AppKey");
        }

        String backUrl = getAndroidManifestMetadata(context,"com.alibaba.app.applink.backurl");
        String pid = getAndroidManifestMetadata(context,"com.alibaba.app.pid");

        e.e.a.a params =
                new e.e.a.a(appkey, appsecret, backUrl, pid);

        d_2 tbUtils = d_2.a();
        tbUtils.b(params);
        tbUtils.c(JumpFailedMode.OPEN_H5);
    }


}
