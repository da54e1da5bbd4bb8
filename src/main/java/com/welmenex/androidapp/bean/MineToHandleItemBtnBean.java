package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class MineToHandleItemBtnBean implements Serializable {
    private String apiUrl;
    private String link;
    private String txt;

    public String getApiUrl() {
        return apiUrl;
    }

    public String getLink() {
        return link;
    }

    public String getTxt() {
        return txt;
    }
}
