package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductFaqContentBean implements Serializable {
    public boolean specific;
    public String text;

    public void setSpecific(boolean specific) {
        this.specific = specific;
    }

    public void setText(String text) {
        this.text = text;
    }
}
