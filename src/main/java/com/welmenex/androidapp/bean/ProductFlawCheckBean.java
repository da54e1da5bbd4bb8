/*
 * Holds three int counts, passCount, totalImageCount and useCount, each with a getter; nothing
 * checks how they relate.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductFlawCheckBean implements Serializable {
    public int passCount;
    public int totalImageCount;
    public int useCount;

    public int getPassCount() {
        return passCount;
    }

    public int getTotalImageCount() {
        return totalImageCount;
    }

    public int getUseCount() {
        return useCount;
    }
}
