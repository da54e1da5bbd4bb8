// Stand-in for the ixlelor pay SDK's NetErrorMessages: the message shown for a network error code.
package com.ixlelor.net;

public class NetErrorMessages {
    public static String getMessage(int code) {
        if (code < 0) return "网络连接失败，请检查网络";
        if (code >= 500 && code < 600) return "服务器繁忙(" + code + ")";
        return "网络请求失败(" + code + ")";
    }
}
