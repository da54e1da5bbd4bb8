package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class CateBrandBean implements Serializable {
    private String headLetter;
    private String index;
    private String itemList;
    private String name;
    private String titleName;
    private String type;
    private String url;

    public String getHeadLetter() {
        return headLetter;
    }

    public String getIndex() {
        return index;
    }

    public String getItemList() {
        return itemList;
    }

    public String getName() {
        return name;
    }

    public String getTitleName() {
        return titleName;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setItemList(String itemList) {
        this.itemList = itemList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public void setType(String type) {
        this.type = type;
    }
}
