/*
 * Holds a title and an ordered list of content lines for a price description; the list is returned
 * as held and may be null.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductPriceDescInfoBean implements Serializable {
    public java.util.List<String> content;
    public String title;

    public java.util.List<String> getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
