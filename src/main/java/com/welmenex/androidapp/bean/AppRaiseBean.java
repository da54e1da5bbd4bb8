/*
 * Plain data holder for a button label and an integral value, both kept as strings with getters
 * and setters.
 */
package com.welmenex.androidapp.bean;

public class AppRaiseBean {
    private String btn_name;
    private String integral;

    public String getBtn_name() {
        return btn_name;
    }

    public String getIntegral() {
        return integral;
    }

    public void setBtn_name(String btn_name) {
        this.btn_name = btn_name;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
