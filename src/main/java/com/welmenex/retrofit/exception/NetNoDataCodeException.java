/*
 * Checked exception that carries only a detail message, passed straight to Exception.
 */
package com.welmenex.retrofit.exception;

public class NetNoDataCodeException extends Exception {
    public NetNoDataCodeException(String detailMessage) {
        super(detailMessage);
    }
}
