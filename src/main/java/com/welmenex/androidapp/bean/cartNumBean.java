/*
 * Serializable holder of a num string, returned unchanged by its getter.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class cartNumBean implements Serializable {
    public String num;

    public String getNum() {
        return num;
    }
}
