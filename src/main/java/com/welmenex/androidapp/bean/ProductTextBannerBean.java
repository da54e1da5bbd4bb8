/*
 * Holds a text banner line: a name, a head image url and a description, each returned as stored
 * and null when absent.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductTextBannerBean implements Serializable {
    public String desc;
    public String head_img;
    public String name;

    public String getDesc() {
        return desc;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getName() {
        return name;
    }
}
