/*
 * Exposure record for one list item: its slot position, its id, test and discount tags, and a list
 * of enter and leave time pairs.
 */
package com.welmenex.androidapp.bean;

import java.util.ArrayList;
import java.util.List;

public class ListReportBean {
    //商品坑位
    private int position;
    //商品id
    private String id;
    //AB测算法标识
    private String ab_info;
    private String discount_tag;
    //进入离开列表时间
    private final List<ListReportTimeBean> timeArray = new ArrayList<>();

    public String getAb_info() {
        return ab_info;
    }

    public String getDiscount_tag() {
        return discount_tag;
    }

    public String getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public List<ListReportTimeBean> getTimeArray() {
        return timeArray;
    }

    public void setAb_info(String ab_info) {
        this.ab_info = ab_info;
    }

    public void setDiscount_tag(String discount_tag) {
        this.discount_tag = discount_tag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
