/*
 * Holds a single gopage string, read and written through its getter and setter.
 */
package com.welmenex.androidapp.bean;

public class BindPhoneBean {

    private String gopage;

    public String getGopage() {
        return gopage;
    }

    public void setGopage(String gopage) {
        this.gopage = gopage;
    }

}
