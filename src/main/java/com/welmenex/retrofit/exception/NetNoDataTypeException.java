/*
 * Checked exception that carries only a detail message, passed straight to Exception.
 */
package com.welmenex.retrofit.exception;

public class NetNoDataTypeException extends Exception {
    public NetNoDataTypeException(String detailMessage) {
        super(detailMessage);
    }
}
