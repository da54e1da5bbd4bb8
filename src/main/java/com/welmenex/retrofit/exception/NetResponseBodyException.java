/*
 * Checked exception that carries only a detail message, passed straight to Exception.
 */
package com.welmenex.retrofit.exception;

public class NetResponseBodyException extends Exception {
    public NetResponseBodyException(String detailMessage) {
        super(detailMessage);
    }
}
