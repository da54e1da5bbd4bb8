/*
 * Holds a gender string that is written through its setter or the field; there is no getter.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ReportGenderBean implements Serializable {
    public String gender;

    public void setGender(String gender) {
        this.gender = gender;
    }
}
