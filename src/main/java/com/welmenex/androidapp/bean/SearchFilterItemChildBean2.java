/*
 * Holds one search filter option: its search key, unique key, image, display names, value and a
 * checked flag. Every field has both a getter and a setter, so an option can be built by hand or
 * changed in place; checked starts false and is toggled only through setChecked or the field.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SearchFilterItemChildBean2 implements Serializable {
    public String f_searchkey;
    public String filterUniqueKey;
    public String img_url;
    public String name;
    /**
     * Stored apart from name; nothing here falls back from one to the other, so a missing value
     * reads null.
     */
    public String name_zh;
    public String value;
    public boolean checked;

    public String getF_searchkey() {
        return f_searchkey;
    }

    public String getFilterUniqueKey() {
        return filterUniqueKey;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getName() {
        return name;
    }

    public String getName_zh() {
        return name_zh;
    }

    public String getValue() {
        return value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setF_searchkey(String f_searchkey) {
        this.f_searchkey = f_searchkey;
    }

    public void setFilterUniqueKey(String filterUniqueKey) {
        this.filterUniqueKey = filterUniqueKey;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_zh(String name_zh) {
        this.name_zh = name_zh;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
