/*
 * Serializable key, name and value strings, each returned unchanged by its getter and null when
 * never set.
 */
package com.welmenex.androidapp.bean.search;

import java.io.Serializable;

public class PicSearchFilterBean implements Serializable {
    public String key;
    public String name;
    public String value;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
