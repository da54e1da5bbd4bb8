/*
 * Serializable tip text with a boolean ok flag that is false until set.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SellerPopRightTips implements Serializable {
    public String tip;
    public boolean ok;

    public String getTip() {
        return tip;
    }

    public boolean isOk() {
        return ok;
    }
}
