package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ExpressInfoArrV3Content implements Serializable {
    public String icon;
    public String title;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
