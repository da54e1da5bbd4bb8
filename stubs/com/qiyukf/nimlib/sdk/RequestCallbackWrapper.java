// Stand-in for Qiyu's (NIM SDK) RequestCallbackWrapper: one callback for a request's result code,
// its result and any exception.
package com.qiyukf.nimlib.sdk;

public abstract class RequestCallbackWrapper<T> {
    public abstract void onResult(int code, T result, Throwable exception);
}
