package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class BrandBean implements Serializable {
    public String funs_num;
    public String jump_url;
    public String logo_url;
    public String name;
    public String product_count;

    public String getFuns_num() {
        return funs_num;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getName() {
        return name;
    }

    public String getProduct_count() {
        return product_count;
    }
}
