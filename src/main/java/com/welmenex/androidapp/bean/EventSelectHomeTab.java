/*
 * Carries a single tab index, set by the constructor and read by getTabIndex.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class EventSelectHomeTab implements Serializable {
    public int tabIndex;

    public EventSelectHomeTab(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getTabIndex() {
        return tabIndex;
    }
}
