/*
 * Unchecked exception for a failed network request. It carries an error code and message, plus an
 * optional request URL, HTTP response code and action/controller label. Construction has a side
 * effect: code 10200008 is passed to NetManager's error handler when one is set. When isShowError
 * is false, the code and message are replaced with 1999 and "". Its setters return this so they
 * can be chained.
 */
package com.ixlelor.net;

/**
 * 网络请求异常
 */
@SuppressWarnings("WeakerAccess")
public class NetworkException extends RuntimeException {
    /**
     * Checked before the isShowError substitution, so the handler gets the real code and message
     * even when they are hidden.
     */
    private static final int FORCE_LOGOUT = 10200008;// 强制登出专属码

    private int errorCode;
    /**
     * Not passed to the superclass, which is why getMessage is overridden to return this field.
     */
    private String message;
    private boolean isShowError;
    /**
     * Stays true until setErrorResponseCode records an HTTP response code.
     */
    private boolean isResponseCodeOk = true;
    private int errorResponseCode = -1;

    private String requestUrl = "";

    private String actionAndController = "";

    public NetworkException(int errorCode, String message, boolean isShowError, String actionAndController) {
        this.isShowError = isShowError;
        // Null is normalised to "".
        this.actionAndController = actionAndController == null ? "" : actionAndController;

        if (errorCode == FORCE_LOGOUT && NetManager.getErrorHandler() != null) {
            NetManager.getErrorHandler().onError(errorCode, message);
        }

        if (isShowError) {
            this.errorCode = errorCode;
            this.message = message;
        } else {
            // For example, new NetworkException(500, "x", false, null) reports code 1999 and
            // message "".
            this.errorCode = 1999;
            this.message = "";
        }
    }

    public NetworkException(int errorCode) {
        // The message is looked up from NetErrorMessages for the code, and the error is marked to
        // be shown.
        this(errorCode, NetErrorMessages.getMessage(errorCode), true, "");
    }

    public NetworkException(int errorCode, String message) {
        this(errorCode, message, true, "");
    }

    public NetworkException(int errorCode, String message, String actionAndController) {
        this(errorCode, message, true, actionAndController);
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

    public String getActionAndController() {
        return actionAndController;
    }

    public NetworkException setErrorResponseCode(int errorResponseCode) {
        this.isResponseCodeOk = false;
        this.errorResponseCode = errorResponseCode;
        return this;
    }

    public boolean isResponseCodeOk() {
        return isResponseCodeOk;
    }

    public int getErrorResponseCode() {
        return errorResponseCode;
    }

    public NetworkException setRequestUrl(String url) {
        this.requestUrl = url;
        return this;
    }

    public String getRequestUrl() {
        // A null URL set through setRequestUrl comes back as "".
        return requestUrl == null ? "" : requestUrl;
    }

    @Override
    public String toString() {
        // For example, code 1003 with message "timeout" gives "[1003]timeout".
        return "[" + getErrorCode() + "]" + getMessage();
    }
}
