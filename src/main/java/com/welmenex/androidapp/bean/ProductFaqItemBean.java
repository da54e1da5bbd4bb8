package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductFaqItemBean implements Serializable {
    public String contentText;
    public String title;
    public boolean unfold;

    public String getContentText() {
        return contentText;
    }

    public String getTitle() {
        return title;
    }

    public boolean getUnfold() {
        return unfold;
    }

    public void setUnfold(boolean unfold) {
        this.unfold = unfold;
    }
}
