package com.welmenex.androidapp.bean.live;

import java.io.Serializable;

public class LiveBTabStyleBean implements Serializable {
    private String backgroundImgUrl;
    private String selectedTextColor;
    private String unSelectedTextColor;

    public String getBackgroundImgUrl() {
        return backgroundImgUrl;
    }

    public String getSelectedTextColor() {
        return selectedTextColor;
    }

    public String getUnSelectedTextColor() {
        return unSelectedTextColor;
    }
}
