package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class GuaranteeTitlesBean implements Serializable {
    private String num;
    private String subTitle;
    private String title;

    public String getNum() {
        return num;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }
}
