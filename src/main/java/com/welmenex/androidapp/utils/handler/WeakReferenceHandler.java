/*
 * Android Handler that holds its target only weakly; getRef returns the target, or null once it
 * has been collected.
 */
package com.welmenex.androidapp.utils.handler;

import android.os.Handler;

import java.lang.ref.WeakReference;

public class WeakReferenceHandler<T> extends Handler {
    protected WeakReference<T> ref;

    public WeakReferenceHandler(T t) {
        ref = new WeakReference<T>(t);
    }

    public T getRef() {
        if (ref != null) {
            return ref.get();
        }
        return null;
    }
}
