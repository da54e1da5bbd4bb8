package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductAttrReferenceBean implements Serializable {
    private String height;
    private String img_url;
    private String length;
    private String name;
    private String size;
    private String status;
    private String width;
    private boolean can_accommodate;

    public String getHeight() {
        return height;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getLength() {
        return length;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public String getStatus() {
        return status;
    }

    public String getWidth() {
        return width;
    }

    public boolean isCan_accommodate() {
        return can_accommodate;
    }
}
