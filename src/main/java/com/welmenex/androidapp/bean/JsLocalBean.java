/*
 * Holds a call_back_func string and a type string, both as public fields.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class JsLocalBean implements Serializable {
    public String call_back_func;
    public String type;
}
