/*
 * Holds one item's name and URL strings, exposed through getters and public fields.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class CateBrandItemBean implements Serializable {
    public String name;
    public String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
