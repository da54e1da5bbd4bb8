/*
 * Holds a condition description both as one string and as a list of strings; nothing keeps the two
 * in step.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class PopProductConditionBean implements Serializable {
    public String conditionDesc;
    public java.util.List<String> conditionDescArr;

    public String getConditionDesc() {
        return conditionDesc;
    }

    public java.util.List<String> getConditionDescArr() {
        return conditionDescArr;
    }
}
