/*
 * Holds one photo URL string, read through getPhoto_url.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class CartVoucherProductListBean implements Serializable {
    public String photo_url;

    public String getPhoto_url() {
        return photo_url;
    }
}
