/*
 * Mutable holder for the two text parts of a spend-and-save label and its activation status,
 * filled through plain setters.
 */
package com.welmenex.androidapp.bean;

public class FullOffBean {
    private String full_value;//满减文字中的满字部分
    private String off_value;// 满减文字的减字部分
    /**
     * An unset status stays 0, which reads as not activated; any other int is stored unchecked.
     */
    private int status;//激活状态：1-满减已经激活，0-满减未激活

    public String getFull_value() {
        return full_value;
    }

    public String getOff_value() {
        return off_value;
    }

    public int getStatus() {
        return status;
    }

    public void setFull_value(String full_value) {
        this.full_value = full_value;
    }

    public void setOff_value(String off_value) {
        this.off_value = off_value;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
