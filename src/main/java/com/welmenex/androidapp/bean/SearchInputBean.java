/*
 * Holds one input value string, returned as stored.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SearchInputBean implements Serializable {
    public String value;

    public String getValue() {
        return value;
    }
}
