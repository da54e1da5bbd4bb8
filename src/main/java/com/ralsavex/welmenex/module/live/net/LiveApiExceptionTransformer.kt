/*
 * Turns any Throwable from the live network layer into a LiveApiException that carries a numeric
 * code and a user-facing message. An existing LiveApiException passes through unchanged. HTTP
 * errors keep their status as the code. Every other failure gets CODE_UNKNOWN_OTHER, with a
 * message chosen by exception type. LiveHttpSubscriberV1 calls parse from onError and branches on
 * the resulting code.
 */
package com.ralsavex.welmenex.module.live.net

import android.net.ParseException
import com.google.gson.JsonSyntaxException
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import retrofit2.adapter.rxjava.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

/**
 * 异常转换器
 * 存在以下可能的异常，统一转换为一种自定义的异常：
 * 1. 接口返回异常符合服务器协议
 * 2. 接口返回异常非服务器协议
 * 3. 接口网络异常，重定向、出错等
 */
object LiveApiExceptionTransformer {

    const val CODE_UNKNOWN_OTHER = -1         // 未知异常
    const val CODE_CONNECT_UNSAFE = -106      // 不安全的HTTP请求
    const val CODE_PARAM_INVALID = 400        // 请求参数异常
    const val CODE_FORCE_LOGOUT = 401         // 被强制登出
    const val CODE_TOO_FREQUENTLY = 429       // 请求过于频繁

    fun parse(t: Throwable): LiveApiException {
        // Returning it as is keeps already-converted errors, such as one thrown from onSucceed,
        // from being wrapped twice.
        if (t is LiveApiException) return t

        var code = CODE_UNKNOWN_OTHER
        var message = "网络不给力"
        if (t is HttpException) {
            // The status becomes the code. For example, 429 gives code 429 with "请求频繁", while 404
            // keeps the default message because 429 is the only 4xx status matched. Statuses
            // outside 200..599 also keep the default.
            code = t.code()
            if (code in 200..299) {
                message = "请求成功"
            } else if (code in 300..399) {
                message = "请求资源异常"
            } else if (code in 400..499) {
                when (code) {
                    CODE_TOO_FREQUENTLY -> message = "请求频繁"
                }
            } else if (code in 500..599) {
                message = "服务器异常"
            }
        } else if (t is SocketTimeoutException
            || t is org.apache.http.conn.ConnectTimeoutException
            || t is ConnectException
        ) {
            // 连接超时或失败，保留默认提示
        } else if (t is JSONException
            || t is ParseException
            || t is JsonSyntaxException
        ) {
            message = "数据解析失败"
        } else if (t is SSLHandshakeException) {
            message = "证书验证失败"
        } else if (t is UnknownHostException) {
            // 主机无法解析，保留默认提示
        }

        // The original throwable is passed along as the third argument. Nothing here assigns -106,
        // so that code can only arrive through a LiveApiException passed in.
        return LiveApiException(code, message, t)
    }
}
