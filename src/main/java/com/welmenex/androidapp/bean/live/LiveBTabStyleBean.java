package com.welmenex.androidapp.bean.live;

import java.io.Serializable;

public class LiveBTabStyleBean implements Serializable {
    public String backgroundImgUrl;
    public String selectedTextColor;
    public String unSelectedTextColor;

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
