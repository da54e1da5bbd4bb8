// Stand-in for the China Unicom account SDK's LogConfig: whether the SDK writes its log.
package com.unicom.xiaowo.account.youkun.util;

public class LogConfig {
    private static boolean enable;

    public static void setEnable(boolean flag) {
        enable = flag;
    }
}
