/*
 * Holds a content string and an icon string, each with a plain getter and no setter.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductInfoFeature implements Serializable {
    public String content;
    public String icon;

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }
}
