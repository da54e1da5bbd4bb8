// Stand-in for Bugly's BuglyStrategy: the crash reporter's settings.
package com.tencent.bugly;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * Only the crash callback is read; Bugly also reports model, ID and channel.
 */
public class BuglyStrategy {
    String deviceModel;
    String deviceId;
    String appChannel;
    CrashReport.CrashHandleCallback crashHandleCallback;

    public BuglyStrategy setDeviceModel(String model) {
        deviceModel = model;
        return this;
    }

    public BuglyStrategy setDeviceID(String id) {
        deviceId = id;
        return this;
    }

    public BuglyStrategy setAppChannel(String channel) {
        appChannel = channel;
        return this;
    }

    public BuglyStrategy setCrashHandleCallback(CrashReport.CrashHandleCallback callback) {
        crashHandleCallback = callback;
        return this;
    }

    public CrashReport.CrashHandleCallback getCrashHandleCallback() {
        return crashHandleCallback;
    }
}
