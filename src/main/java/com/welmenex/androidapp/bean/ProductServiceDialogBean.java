package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductServiceDialogBean implements Serializable {
    public java.util.List<Object> content;
    public String link;
    public String style;
    public String text;
    public String title;

    public java.util.List<Object> getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }

    public String getStyle() {
        return style;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }
}
