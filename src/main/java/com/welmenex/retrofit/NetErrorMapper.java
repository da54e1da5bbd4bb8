/*
 * Converts any throwable from a network call into a NetException carrying an integer code and a
 * user-facing message. HTTP errors keep their status as the code and get a message by status
 * range. Known timeout, connection, parse, certificate and host failures get the negative
 * constants. An existing NetException passes through unchanged, and anything else maps to
 * UNKNOWN_ERROR. ResultSub and ResultSubV2 call this in onError and branch on the resulting code.
 */
package com.welmenex.retrofit;

import android.net.ParseException;

import androidx.annotation.NonNull;

import com.welmenex.retrofit.exception.NetException;
import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

/**
 * 异常处理
 */
public final class NetErrorMapper {

    /**
     * 未知错误，未处理
     */
    public static final int UNKNOWN_ERROR = -100;
    /**
     * 请求超时
     */
    public static final int TIMEOUT_ERROR = -101;
    /**
     * 连接异常
     */
    public static final int CONNECT_ERROR = -102;
    /**
     * 数据解析异常
     */
    public static final int PARSE_ERROR = -103;
    /**
     * 证书异常错误
     */
    public static final int SSL_ERROR = -104;
    /**
     * 未知的主机
     */
    public static final int UNKNOWN_HOST_ERROR = -105;
    /**
     * toNetException never assigns this code itself; it arrives only on a NetException that was
     * passed through, and ResultSubV2 then toasts its message like 400 and 429.
     */
    public static final int SILENT_ERROR = -106;
    /**
     * 请求频繁
     */
    public static final int TOO_MANY_REQUESTS = 429;
    /**
     * http异常 请求语法错误
     */
    public static final int BAD_REQUEST = 400;
    // 业务code
    public static final int BIZ_CODE_400002 = 400002;
    public static final int BIZ_CODE_400045 = 400045;
    /**
     * Held as a String, unlike the int codes above, so it has to be compared with equals against
     * string codes.
     */
    public static final String BIZ_CODE_500012 = "500012";

    /**
     * 统一转换为NetException
     *
     * @param throwable 未处理异常
     * @return {@link NetException}
     */
    @NonNull
    public static NetException toNetException(Throwable throwable) {
        int errorCode;
        String errorMsg;

        if (throwable instanceof HttpException) {
            // http异常
            int httpCode = ((HttpException) throwable).code();
            // Every HTTP branch keeps the raw status as the code, so a code here is never
            // negative. For example, 429 gives code 429 with the too-frequent message, while 404
            // gives 404 with the generic weak-network text.
            if (httpCode >= HttpURLConnection.HTTP_OK && httpCode <= 299) {
                // 2xx
                errorCode = httpCode;
                errorMsg = "请求成功";
            } else if (httpCode >= HttpURLConnection.HTTP_MULT_CHOICE && httpCode <= 399) {
                // 3xx
                errorCode = httpCode;
                errorMsg = "请求资源异常";
            } else if (httpCode >= HttpURLConnection.HTTP_BAD_REQUEST && httpCode <= 499) {
                // 4xx
                errorCode = httpCode;
                if (httpCode == TOO_MANY_REQUESTS) {
                    errorMsg = "请求频繁";
                } else {
                    errorMsg = "网络不给力";
                }
            } else if (httpCode >= HttpURLConnection.HTTP_INTERNAL_ERROR && httpCode <= 599) {
                // 5xx
                errorCode = httpCode;
                errorMsg = "服务器异常";
            } else {
                // Statuses outside 200 to 599, such as 1xx, land here with their own value as the
                // code.
                errorCode = httpCode;
                errorMsg = "网络不给力";
            }
        } else if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectTimeoutException) {
            // 网络超时
            errorCode = TIMEOUT_ERROR;
            errorMsg = "网络不给力";
        } else if (throwable instanceof ConnectException) {
            // 均视为网络错误
            errorCode = CONNECT_ERROR;
            errorMsg = "网络不给力";
        } else if (throwable instanceof JSONException
                || throwable instanceof ParseException
                || throwable instanceof JsonSyntaxException) {
            // 解析错误
            errorCode = PARSE_ERROR;
            errorMsg = "数据解析失败";
        } else if (throwable instanceof javax.net.ssl.SSLHandshakeException) {
            // 证书异常错误
            errorCode = SSL_ERROR;
            errorMsg = "证书验证失败";
        } else if (throwable instanceof UnknownHostException) {
            // 未知的主机
            errorCode = UNKNOWN_HOST_ERROR;
            errorMsg = "网络不给力";
        } else if (throwable instanceof NetException) {
            // Returned as is, so mapping is idempotent: toNetException(toNetException(x)) yields
            // the same object with its original code and msg.
            return (NetException) throwable;
        } else {
            // 其他未捕获的错误
            errorCode = UNKNOWN_ERROR;
            errorMsg = "网络不给力";
        }

        // The original throwable is kept as the cause, so its stack trace survives the mapping.
        return new NetException(throwable, errorCode, errorMsg);
    }
}
