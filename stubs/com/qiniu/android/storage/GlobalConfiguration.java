// Stand-in for Qiniu's GlobalConfiguration: SDK-wide switches (the SDK's own DNS lookup is not done
// by the stand-in either way).
package com.qiniu.android.storage;

public class GlobalConfiguration {
    private static final GlobalConfiguration INSTANCE = new GlobalConfiguration();
    public boolean isDnsOpen = true;

    public static GlobalConfiguration getInstance() {
        return INSTANCE;
    }
}
