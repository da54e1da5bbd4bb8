/*
 * Mutable event holding one page tag string, which stays null until setPageTag is called.
 */
package com.welmenex.androidapp.bean;

public class EventScoketPop {

    private String pageTag;

    /**
     * 当前活动页的标识
     */
    public String getPageTag() {
        return pageTag;
    }

    public void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }
}
