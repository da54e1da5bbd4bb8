package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class RankingSellingTagBean implements Serializable {
    private String color;
    private String text;

    public String getColor() {
        return color;
    }

    public String getText() {
        return text;
    }
}
