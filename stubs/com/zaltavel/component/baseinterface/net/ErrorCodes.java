// Stand-in for the zaltavel SDK's ErrorCodes: the message for a network error code (HTTP statuses by
// class, negative codes as local failures).
package com.zaltavel.component.baseinterface.net;

public class ErrorCodes {
    public static String getMessage(int code) {
        if (code < 0) return "网络连接失败";
        if (code >= 500) return "服务器错误(" + code + ")";
        if (code >= 400) return "请求错误(" + code + ")";
        return "未知错误(" + code + ")";
    }
}
