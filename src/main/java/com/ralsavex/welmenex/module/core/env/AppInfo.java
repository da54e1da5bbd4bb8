/*
 * Read-only host facts: user and device ids, channel, versions and a debug flag.
 */
package com.ralsavex.welmenex.module.core.env;

/**
 * 宿主的运行环境信息
 */
public interface AppInfo {
    String getUserId();

    String getDeviceId();

    String getDeviceToken();

    String getChannel();

    int getVersionCode();

    String getAppVersion();

    boolean isDebugBuild();
}
