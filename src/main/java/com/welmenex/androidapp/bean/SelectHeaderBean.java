/*
 * Serializable name string and integer status, read through plain getters.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SelectHeaderBean implements Serializable {
    public String name;
    /**
     * status is 0 when never set.
     */
    public int status;

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }
}
