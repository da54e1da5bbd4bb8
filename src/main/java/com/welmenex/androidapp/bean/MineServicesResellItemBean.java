/*
 * Wraps a list of MineServicesItemsBean, stored and returned by reference.
 */
package com.welmenex.androidapp.bean;

import java.util.ArrayList;

public class MineServicesResellItemBean {
    private ArrayList<MineServicesItemsBean> items;

    public ArrayList<MineServicesItemsBean> getItems() {
        return items;
    }

    public void setItems(ArrayList<MineServicesItemsBean> items) {
        this.items = items;
    }
}
