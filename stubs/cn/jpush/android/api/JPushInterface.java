// Stand-in for JPush's JPushInterface. This machine has no push service: the device never registers
// (empty registration id) and alias calls reach no server; the alias is only kept locally.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static String alias;

    /** Starts the push service; without one the device stays unregistered. JCore keeps the context. */
    public static void init(Context context) {
        cn.jiguang.commons.J.h.init(context);
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void reportNotificationOpened(Context context, String msgId) {
    }
}
