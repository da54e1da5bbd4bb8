/*
 * Groups shelf products with brand and category filter options and a voucher list. count is a
 * string stored apart from list, so it is not recalculated from list.size() and the two can
 * differ. Every accessor stores or returns references as given.
 */
package com.ralsavex.welmenex.module.live.bean;

import java.util.ArrayList;

public class LiveShelvesProductListBean {
    private String count;
    private LiveSelectHeaderFilterBean filterItem;
    private ArrayList<LiveShelvesProductBean> list;
    private ArrayList<LiveVoucherListBean> voucherList;

    public String getCount() {
        return count;
    }

    public LiveSelectHeaderFilterBean getFilterItem() {
        return filterItem;
    }

    public ArrayList<LiveShelvesProductBean> getList() {
        return list;
    }

    public ArrayList<LiveVoucherListBean> getVoucherList() {
        return voucherList;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setFilterItem(LiveSelectHeaderFilterBean filterItem) {
        this.filterItem = filterItem;
    }

    public void setList(ArrayList<LiveShelvesProductBean> list) {
        this.list = list;
    }

    public void setVoucherList(ArrayList<LiveVoucherListBean> voucherList) {
        this.voucherList = voucherList;
    }
}
