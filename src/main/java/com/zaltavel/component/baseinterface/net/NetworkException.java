/*
 * Carries the error code, message, request URL and HTTP response code of a failed network call.
 * When isShow is false, the given code and message are replaced by 1999 and an empty string.
 */
package com.zaltavel.component.baseinterface.net;

/**
 * 网络请求过程中的自定义异常
 *
 */
public class NetworkException extends RuntimeException {
    private boolean isShowError = true;
    /**
     * -1 means no response code was set, which isResponseCodeOk treats as not OK.
     */
    private int responseCode = -1;
    private int errorCode = 0;
    private String message = "";
    private String requestUrl = "";

    public NetworkException(int code, String msg, boolean isShow) {
        isShowError = isShow;
        if (!isShow) {
            errorCode = 1999;
            message = "";
        } else {
            errorCode = code;
            message = msg;
        }
    }

    public NetworkException(int code) {
        // The message is looked up in ErrorCodes for the given code.
        this(code, ErrorCodes.getMessage(code), true);
    }

    public NetworkException(int code, String message) {
        this(code, message, true);
    }

    @Override
    public String getMessage() {
        return message;
    }

    public boolean isShowError() {
        return isShowError;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Returns this so setters can be chained, e.g. new NetworkException(code).setRequestUrl(url).
     */
    public NetworkException setRequestUrl(String url) {
        this.requestUrl = url;
        return this;
    }

    public String getRequestUrl() {
        return requestUrl == null ? "" : requestUrl;
    }

    public NetworkException setResponseCode(int responseCode) {
        this.responseCode = responseCode;
        return this;
    }

    public boolean isResponseCodeOk() {
        return responseCode >= 200 && responseCode < 300;
    }

    public int getResponseCode() {
        return responseCode;
    }

    @Override
    public String toString() {
        // E.g. response 404 with error 1999 and an empty message gives "[404][1999]".
        return "[" + responseCode + "][" + errorCode + "]" + message;
    }
}
