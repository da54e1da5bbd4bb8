/*
 * Holds a group string, a list of QueryListBean queries and a switch interval.
 */
package com.welmenex.androidapp.bean;

import java.util.List;

public class SearchDataBean {

    private String group;
    /**
     * Defaults to 4, so a value that is never set does not leave it at 0.
     */
    private int switchTime=4;
    private List<QueryListBean> queryList;

    public String getGroup() {
        return group;
    }

    public List<QueryListBean> getQueryList() {
        return queryList;
    }

    public int getSwitchTime() {
        return switchTime;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setQueryList(List<QueryListBean> queryList) {
        this.queryList = queryList;
    }

    public void setSwitchTime(int switchTime) {
        this.switchTime = switchTime;
    }
}
