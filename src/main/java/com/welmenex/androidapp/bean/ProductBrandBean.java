package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductBrandBean implements Serializable {
    private String brandPageTargetUrl;
    private String followNum;
    private String id;
    private String logoImageUrl;
    private String name;
    private String onsaleNum;

    public String getBrandPageTargetUrl() {
        return brandPageTargetUrl;
    }

    public String getFollowNum() {
        return followNum;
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
