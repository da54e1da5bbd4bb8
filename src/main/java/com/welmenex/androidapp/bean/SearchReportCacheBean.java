/*
 * Holds one selected filter value cached for reporting: its search key, display name, value and
 * optional parent name, set through the constructor or the setters.
 * SearchFilterReportUtil.dataArrange groups the names by search key, joined with the parent name
 * when that is non-empty.
 */
package com.welmenex.androidapp.bean;

public class SearchReportCacheBean {

    public SearchReportCacheBean(String f_searchKey, String name, String value,String fatherName){
        this.f_searchKey = f_searchKey;
        this.name = name;
        this.value = value;
        this.fatherName = fatherName;
    }

    /**
     * These fields have package access, so classes in this package can read them without the
     * getters.
     */
    String f_searchKey;
    String name;
    String value;
    String fatherName;

    public String getF_searchKey() {
        return f_searchKey;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setF_searchKey(String f_searchKey) {
        this.f_searchKey = f_searchKey;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
