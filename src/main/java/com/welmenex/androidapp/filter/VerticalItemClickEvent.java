/*
 * Carries the details of one click on a filter option: two positions (hPosi and titlePosition),
 * the checked state, class type, value, name and a filter key that cannot change after
 * construction. The constructor passes each argument to its setter, and the values are read back
 * through the getters.
 */
package com.welmenex.androidapp.filter;

public class VerticalItemClickEvent {
    private  boolean checked;
    private String name;
    private String classType;
    private int titlePosition;


    public int getTitlePosition() {
        return titlePosition;
    }



    public String getClassType() {
        return classType;
    }
    private int hPosi;

    private String value;
    /**
     * Public and final, set once from filterUniqueKey; it is the only field without a setter.
     */
    public final String filterKey;


    /**
     * hPosi is stored through setHPosi and titlePosi through setTitlePosition, and they are read
     * back with getHPosi and getTitlePosition; both are ints, so swapping the first two arguments
     * compiles but mixes up the positions.
     */
    public VerticalItemClickEvent(int hPosi, int titlePosi, boolean select, String classType, String value, String name, final String filterUniqueKey){
        setHPosi(hPosi);
        setTitlePosition(titlePosi);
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

    public void setTitlePosition(int titlePosition) {
        this.titlePosition = titlePosition;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getHPosi() {
        return hPosi;
    }

    public void setHPosi(int hPosi) {
        this.hPosi = hPosi;
    }

    public String getValue() {
        return value;
    }
}
