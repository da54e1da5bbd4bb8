package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class EvaluationItemInfo implements Serializable {
    private int image;
    private String text;

    public int getImage() {
        return image;
    }

    public String getText() {
        return text;
    }
}
