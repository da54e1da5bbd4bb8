/*
 * Describes a dialog entry that nests: content is a list of the same type, so entries form a tree
 * of any depth that ends where content is null or empty, and each node has a title, text, link and
 * an int style.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductServiceDialogBean implements Serializable {
    public java.util.List<ProductServiceDialogBean> content;
    public String link;
    public int style;
    public String text;
    public String title;

    public java.util.List<ProductServiceDialogBean> getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }

    public int getStyle() {
        return style;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }
}
