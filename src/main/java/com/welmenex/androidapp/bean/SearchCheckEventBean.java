/*
 * Carries a check or uncheck event for one search filter option: the search key, value, name and
 * parent name, the class type, the checked state and a filterUniqueKey fixed at construction. One
 * constructor covers plain options and leaves isVertical false and the click event null; the other
 * also takes the vertical flag and a VerticalItemClickEvent.
 */
package com.welmenex.androidapp.bean;

import com.welmenex.androidapp.filter.VerticalItemClickEvent;

public class SearchCheckEventBean {
    private String f_searchkey;
    private String value;
    private boolean checked;
    private String classType;
    private boolean isVertical;
    private String name;
    private String fatherName;
    private VerticalItemClickEvent searchVerticalItemClickEvent;
    /**
     * The only final field, so only a constructor can set it, while every other field also has a
     * setter.
     */
    public final String filterUniqueKey;

    /**
     * Leaves isVertical at its default false and searchVerticalItemClickEvent at null; setVertical
     * and setSearchVerticalItemClickEvent can set both later.
     */
    public SearchCheckEventBean(String f_searchkey, String value, boolean checked, String classType, String name, String fatherName,final String filterUniqueKey) {
        setChecked(checked);
        setClassType(classType);
        setF_searchkey(f_searchkey);
        setValue(value);
        setName(name);
        setFatherName(fatherName);
        this.filterUniqueKey = filterUniqueKey;
    }

    public String getClassType() {
        return classType;
    }

    public String getF_searchkey() {
        return f_searchkey;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getName() {
        return name;
    }

    public VerticalItemClickEvent getSearchVerticalItemClickEvent() {
        return searchVerticalItemClickEvent;
    }

    public String getValue() {
        return value;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isVertical() {
        return isVertical;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public void setF_searchkey(String f_searchkey) {
        this.f_searchkey = f_searchkey;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSearchVerticalItemClickEvent(VerticalItemClickEvent searchVerticalItemClickEvent) {
        this.searchVerticalItemClickEvent = searchVerticalItemClickEvent;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setVertical(boolean vertical) {
        isVertical = vertical;
    }

    /**
     * Fills every field, including the vertical flag and the click event, and sends each through
     * its setter except filterUniqueKey, which has no setter.
     */
    public SearchCheckEventBean(String f_searchkey, String value, boolean checked, String classType, boolean isVertical
            , String name, String fatherName, VerticalItemClickEvent searchVerticalItemClickEvent,final String filterUniqueKey) {
        setChecked(checked);
        setClassType(classType);
        setF_searchkey(f_searchkey);
        setValue(value);
        setVertical(isVertical);
        setSearchVerticalItemClickEvent(searchVerticalItemClickEvent);
        setName(name);
        setFatherName(fatherName);
        this.filterUniqueKey = filterUniqueKey;
    }
}
