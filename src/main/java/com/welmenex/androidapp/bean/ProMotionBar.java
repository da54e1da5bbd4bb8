/*
 * Holds a button image URL, a button text and a list of ProMotionBarDataBean entries, each with a
 * plain getter and setter.
 */
package com.welmenex.androidapp.bean;

import java.util.List;

public class ProMotionBar {
    private String buttonImgUrl;
    private String buttonText;
    /**
     * setData stores the caller's list itself, not a copy made here.
     */
    private List<ProMotionBarDataBean> data;
    public String getButtonImgUrl() {
        return buttonImgUrl;
    }

    public String getButtonText() {
        return buttonText;
    }

    public List<ProMotionBarDataBean> getData() {
        return data;
    }

    public void setButtonImgUrl(String buttonImgUrl) {
        this.buttonImgUrl = buttonImgUrl;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setData(List<ProMotionBarDataBean> data) {
        this.data = data;
    }
}
