/*
 * Holds the details of one filter item as a single object: a title, a class type, a position, a
 * detail display type and a search key. The constructor fills every field through its setter, and
 * each value can be read or replaced later through the getters and setters.
 */
package com.welmenex.androidapp.filter;

public class FilterItemEvent {


    private int detailShowType;
    private String classType;
    private int posi;
    /**
     * Arguments are stored in a different order from the parameter list; f_searchkey is kept in
     * fSearchkey and read back with getFSearchkey.
     */
    public FilterItemEvent(String title,String classType, int posi,int detailShowType, String f_searchkey) {
        setTitle(title);
        setPosi(posi);
        setClassType(classType);
        setFSearchkey(f_searchkey);
        setDetailShowType(detailShowType);
    }

    public int getDetailShowType() {
        return detailShowType;
    }

    public void setDetailShowType(int detailShowType) {
        this.detailShowType = detailShowType;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getFSearchkey() {
        return fSearchkey;
    }

    public void setFSearchkey(String f_searchkey) {
        this.fSearchkey = f_searchkey;
    }

    private String fSearchkey;

    /**
     * Package-private, unlike the other fields, so classes in the same package can read or write
     * it without going through the accessors.
     */
    String title;
    public int getPosi() {
        return posi;
    }

    public void setPosi(int posi) {
        this.posi = posi;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
