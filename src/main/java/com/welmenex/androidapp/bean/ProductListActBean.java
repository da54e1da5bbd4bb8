/*
 * Holds one image string, readable directly or through getImage.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductListActBean implements Serializable {
    public String image;

    public String getImage() {
        return image;
    }
}
