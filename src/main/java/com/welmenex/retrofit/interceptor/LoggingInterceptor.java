/*
 * intercept forwards each request unchanged through chain.proceed. logRequest appends the URL, GET
 * parameters formatted by RequestParams and a printable body to a StringBuilder. logResponse
 * appends a buffered response body. Both stop early at a missing body, content type or charset,
 * and they put a note in place of multipart or non-text content. Before decoding, both use
 * isPrintable to sample the bytes.
 */
package com.welmenex.retrofit.interceptor;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

import request.log.params.RequestParams;
import request.log.params.RequestParamsOptions;

/**
 * Description:一个简单的okhttp日志拦截器
 */
public final class LoggingInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        return chain.proceed(request);
    }

    private void logRequest(StringBuilder sb, Request request) throws IOException {
        if (request == null) {
            return;
        }

        // 1, url
        sb.append("").append(request.url());

        // 2, params
        if ("GET".equalsIgnoreCase(request.method())) {
            String params = new RequestParams(new RequestParamsOptions()).format(request);
            sb.append("").append(params);
        }

        // 3, body
        RequestBody requestBody = request.body();
        if (requestBody == null) {
            return;
        }

        MediaType contentType = requestBody.contentType();
        if (contentType == null) {
            return;
        }

        // Multipart bodies are only noted by type, and their parts are never written into the log
        // text.
        if (contentType.toString().contains("multipart/form-data")) {
            sb.append("\n表单类型: multipart/form-data");
            return;
        }

        Charset charset;
        try {
            // Falls back to UTF-8 when the content type names no charset. Any Throwable from the
            // lookup is turned into a note in the log text instead of propagating.
            charset = contentType.charset(StandardCharsets.UTF_8);
        } catch (Throwable t) {
            sb.append("\n请求内容: 无法解析的请求体，字符集可能是异常的");
            return;
        }

        if (charset == null) {
            return;
        }

        Buffer buffer = new Buffer();
        requestBody.writeTo(buffer);
        if (isPrintable(buffer)) {
            sb.append("").append(buffer.readString(charset));
        } else {
            sb.append("").append("非字符型数据,无法输出为日志形式");
        }
    }

    private void logResponse(StringBuilder sb, Response response) throws IOException {
        // only the response body is logged
        if (response == null || !HttpHeaders.promisesBody(response)) {
            return;
        }

        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            return;
        }
        MediaType contentType = responseBody.contentType();
        if (contentType == null) {
            return;
        }

        Charset charset;
        try {
            charset = contentType.charset(StandardCharsets.UTF_8);
        } catch (Throwable t) {
            sb.append("\n响应内容: 无法解析的响应体，字符集可能是异常的");
            return;
        }

        if (charset == null) {
            return;
        }

        BufferedSource source = responseBody.source();
        // Requesting Long.MAX_VALUE buffers the whole body. Reading from a clone leaves the
        // source's buffer intact, so the caller can still consume the body afterwards.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        if (isPrintable(buffer)) {
            sb.append("").append(buffer.clone().readString(charset)).append(HTTP_EOL);
        } else {
            sb.append("").append("非字符型数据,无法输出为日志形式").append(HTTP_EOL);
        }
    }

    private static final String HTTP_EOL = "\n";

    /**
     * Samples at most the first 64 bytes and decodes up to 16 code points. Any ISO control
     * character that is not whitespace marks the data as non-text, so "a\tb" passes and a NUL byte
     * fails. Any exception while reading also returns false.
     */
    private boolean isPrintable(Buffer buffer) {
        try {
            Buffer copiedBuffer = new Buffer();
            buffer.copyTo(copiedBuffer, 0, buffer.size() < 64 ? buffer.size() : 64);
            int printable = 0;
            while (printable < 16 && !copiedBuffer.exhausted()) {
                final int codePoint = copiedBuffer.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
                printable++;
            }
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
