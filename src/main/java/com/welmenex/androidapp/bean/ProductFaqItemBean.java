package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductFaqItemBean implements Serializable {
    private String contentText;
    private String title;
    private String unfold;

    public String getContentText() {
        return contentText;
    }

    public String getTitle() {
        return title;
    }

    public String getUnfold() {
        return unfold;
    }

    public void setUnfold(String unfold) {
        this.unfold = unfold;
    }
}
