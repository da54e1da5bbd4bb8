/*
 * Holds a named entry with a title, index string, int type, URL and CateBrandItemBean list, and
 * extends Base_Bean. Its head letter is derived from the name inside setName, so callers set the
 * name through that method.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class CateBrandBean extends Base_Bean implements Serializable {
    /**
     * Holds the char zero until setName runs; assigning the public name field directly leaves this
     * letter out of step with the name.
     */
    public char headLetter;
    public String index;
    public java.util.List<CateBrandItemBean> itemList;
    public String name;
    public String titleName;
    public int type;
    public String url;

    public char getHeadLetter() {
        return headLetter;
    }

    public String getIndex() {
        return index;
    }

    public java.util.List<CateBrandItemBean> getItemList() {
        return itemList;
    }

    public String getName() {
        return name;
    }

    public String getTitleName() {
        return titleName;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setItemList(java.util.List<CateBrandItemBean> itemList) {
        this.itemList = itemList;
    }

    public void setName(String name) {
        this.name = name;
        // the side bar finds a letter's group by it (as SearchStateTitleBean derives it)
        headLetter = com.welmenex.androidapp.utils.LoginHelper.getFirstLetter(name);
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
