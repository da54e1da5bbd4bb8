/*
 * Serializable style and text strings, each returned unchanged by its getter.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SellerActionBean implements Serializable {
    public String style;
    public String text;

    public String getStyle() {
        return style;
    }

    public String getText() {
        return text;
    }
}
