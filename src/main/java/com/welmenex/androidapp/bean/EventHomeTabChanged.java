/*
 * Records an old and a new tab index, both final, so an instance cannot change once built.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class EventHomeTabChanged implements Serializable {
    private final int oldTabIndex;
    private final int newTabIndex;

    public EventHomeTabChanged(int oldTabIndex, int newTabIndex) {
        this.oldTabIndex = oldTabIndex;
        this.newTabIndex = newTabIndex;
    }
}
