/*
 * Holds one code string, set through setCode and read from the field.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class EventWXBind implements Serializable {
    public String code;

    public void setCode(String code) {
        this.code = code;
    }
}
