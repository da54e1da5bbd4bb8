package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class BrandBean implements Serializable {
    private String funs_num;
    private String jump_url;
    private String logo_url;
    private String name;
    private String page_header_img;
    private String product_count;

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

    public String getPage_header_img() {
        return page_header_img;
    }

    public String getProduct_count() {
        return product_count;
    }
}
