/*
 * Holds two strings, a condition URL and a link, each with a getter.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class FaqDefectsBean implements Serializable {
    public String conditionUrl;
    public String link;

    public String getConditionUrl() {
        return conditionUrl;
    }

    public String getLink() {
        return link;
    }
}
