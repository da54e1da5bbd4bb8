/*
 * Holds an id, a name, a logo url, two target urls and an on-sale count, each public with a plain
 * getter. onsaleNum is kept as a string and is never converted to a number here.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductBrandBean implements Serializable {
    public String brandPageTargetUrl;
    public String brandPageTitleTargetUrl;
    public String id;
    public String logoImageUrl;
    public String name;
    public String onsaleNum;

    public String getBrandPageTargetUrl() {
        return brandPageTargetUrl;
    }

    public String getBrandPageTitleTargetUrl() {
        return brandPageTitleTargetUrl;
    }

    public String getId() {
        return id;
    }

    public String getLogoImageUrl() {
        return logoImageUrl;
    }

    public String getName() {
        return name;
    }

    public String getOnsaleNum() {
        return onsaleNum;
    }
}
