/*
 * Holds a tag name and its target link, both returned unchanged.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductinfoTagBean implements Serializable {
    public String name;
    public String target_url;

    public String getName() {
        return name;
    }

    public String getTarget_url() {
        return target_url;
    }
}
