package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ExpressInfoArrV3Content implements Serializable {
    private String icon;
    private String title;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
