/*
 * Holds a cart item count, 0 when not set.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductinfoCartCountBean implements Serializable {
    public int count;

    public int getCount() {
        return count;
    }
}
