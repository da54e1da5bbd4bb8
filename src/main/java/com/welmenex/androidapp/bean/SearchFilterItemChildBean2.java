package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SearchFilterItemChildBean2 implements Serializable {
    private String child;
    private String class_type;
    private String f_searchkey;
    private String filterUniqueKey;
    private String img_url;
    private String indexes;
    private String name;
    private String name_zh;
    private String value;
    private boolean checked;
    private boolean is_show_time_left;
    private boolean is_single;
    private boolean select;
    private boolean verticalShow;
    private boolean verticalShowIndex;

    public String getChild() {
        return child;
    }

    public String getClass_type() {
        return class_type;
    }

    public String getF_searchkey() {
        return f_searchkey;
    }

    public String getFilterUniqueKey() {
        return filterUniqueKey;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getIndexes() {
        return indexes;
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

    public boolean isIs_show_time_left() {
        return is_show_time_left;
    }

    public boolean isIs_single() {
        return is_single;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isVerticalShow() {
        return verticalShow;
    }

    public boolean isVerticalShowIndex() {
        return verticalShowIndex;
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
