/*
 * Checked exception carrying an integer code and a message; the message also becomes the Exception
 * message, and the cause is kept.
 */
package com.welmenex.retrofit.exception;

/**
 * 网络传输异常
 */
public final class NetException extends Exception {

    /**
     * 错误码
     */
    public final int code;
    /**
     * 错误信息
     */
    public final String msg;

    public NetException(Throwable throwable, int code,String msg) {
        super(msg,throwable);
        this.code = code;
        this.msg = msg;
    }

}
