/*
 * Checked exception that carries only a detail message, passed straight to Exception.
 */
package com.welmenex.retrofit.exception;

public class NetResponseException extends Exception {
    public NetResponseException(String detailMessage) {
        super(detailMessage);
    }
}
