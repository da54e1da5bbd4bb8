package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductFaqItemBean implements Serializable {
    public String contentText;
    public String title;
    public String unfold;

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
