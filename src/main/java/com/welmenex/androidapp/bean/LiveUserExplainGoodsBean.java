/*
 * Holds seven public fields for one goods entry, each exposed by a plain getter and no setter, so
 * values can only be set by writing the public fields directly; type defaults to 0 and arrival to
 * false.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class LiveUserExplainGoodsBean implements Serializable {
    public String icon;
    public String productId;
    public String rid;
    public String state;
    public String token;
    public int type;
    public boolean arrival;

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

    public int getType() {
        return type;
    }

    public boolean isArrival() {
        return arrival;
    }
}
