package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class EventSelectHomeTab implements Serializable {
    public String num;
    public int tabIndex;

    public EventSelectHomeTab(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public String getNum() {
        return num;
    }

    public int getTabIndex() {
        return tabIndex;
    }
}
