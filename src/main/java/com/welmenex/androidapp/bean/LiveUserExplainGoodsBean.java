package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class LiveUserExplainGoodsBean implements Serializable {
    private String icon;
    private String productId;
    private String rid;
    private String state;
    private String token;
    private String type;
    private boolean arrival;

    public String getIcon() {
        return icon;
    }

    public String getProductId() {
        return productId;
    }

    public String getRid() {
        return rid;
    }

    public String getState() {
        return state;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public boolean isArrival() {
        return arrival;
    }
}
