/*
 * Holds callback, method and payload strings; only method and payload have getters, so callback is
 * read from the field.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class JsPlumBean implements Serializable {
    public String callback;
    public String method;
    public String payload;

    public String getMethod() {
        return method;
    }

    public String getPayload() {
        return payload;
    }
}
