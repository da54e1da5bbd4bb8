/*
 * Describes one selectable filter option: its item text, checked state, class type, value and
 * name, plus a filter key fixed at construction. The constructor routes each argument through its
 * setter, and the private mutable fields are written only by those setters.
 */
package com.welmenex.androidapp.filter;

public class FilterItemInfo {
    private  boolean checked;
    private String name;
    private  String item;
    private String classType;


    public String getClassType() {
        return classType;
    }

    private String value;
    /**
     * Public and final, so it is assigned once in the constructor and has no setter; every other
     * field can change after construction.
     */
    public final String filterKey;


    /**
     * strItem is stored as item, select as checked and filterUniqueKey as filterKey.
     */
    public FilterItemInfo(String strItem,boolean select, String classType,String value, String name,final String filterUniqueKey){
        setItem(strItem);
        setChecked(select);
        setClassType(classType);
        setValue(value);
        setName(name);
        this.filterKey=filterUniqueKey;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String strItem) {
        this.item = strItem;
    }

    public String getValue() {
        return value;
    }
}
