package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductServiceDialogBean implements Serializable {
    private java.util.List<Object> content;
    private String link;
    private String style;
    private String text;
    private String title;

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
